/*
 * Fetches other players' arena reports from a web service, turns them into fight opponents and
 * uploads the player's own data in return. downloadReport queues a task and a fresh HttpThread
 * runs it: it asks for up to five report ids, downloads each report from the primary store (or the
 * mirror when that fails), and parses it into a slot of _report and the matching slots of the id,
 * name, level and photo arrays. When every report is in, the thread queues an upload of the
 * player's current army and gear. The UI polls isLoading, isLoadingBegin, getErrorCode and getTips
 * from other threads. openBattle then fights the chosen slot, and processResult commits the
 * outcome. Only _refreshTime is saved; buildDataAfterLoad must create the transient arrays before
 * any download.
 */
package com.melverio.game.dinosaur.model.client.runtime.arena;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.model.client.runtime.potion.PotionManager;
import com.melverio.game.net.AbstractPostRequest;
import com.melverio.game.net.DHWebRequest;
import com.melverio.game.net.FileUploadRequest;
import com.melverio.game.util.FlurryHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArenaManager implements ISavedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Used for both the report-list request and every upload; serverUrl may swap its host.
	 */
	public static final String REPORT_URL = "http://api.arena.example/game/Battle.php";
			

	/**
	 * Base of the primary report store; a report id is appended to form the download address.
	 */
	public static final String DOWNLOAD_REPORT_URL = "http://static.arena.example/r/dinosaur/";
	

	/**
	 * Mirror base, tried with the same report id only after the primary download fails.
	 */
	public static final String DOWNLOAD_REPORT_RETRY_URL = "https://s3.amazonaws.com/example-bucket/r/dinosaur/";

	/**
	 * The system property that, when set to a base such as http://127.0.0.1:8642, points the three
	 * URLs above at that server, each keeping its path.
	 */
	public static final String SERVER_PROPERTY = "dinosaur.arena.server";

	/**
	 * Length of one free-refresh period, in the units of ClientDataManager.getTime(); costMojo
	 * charges per half of it.
	 */
	public static final long REFRESH_TIME = 3600000;

	/**
	 * Five Report objects made once in buildDataAfterLoad and reparsed in place on each download,
	 * so a slot keeps its last parsed data until overwritten.
	 */
	private transient Report[] _report;

	private transient int _reportCount;

	private long _refreshTime;

	public static final int TYPE_UPLOAD_REPORT = 1;

	public static final int TYPE_DOWNLOAD_REPORT = 2;
	
	public static final int METHOD_RANDOM_REPORT = 1;
	public static final int METHOD_UPLOAD_BATTLE_REPORT = 2;

	/**
	 * True from the start of a download until every exit of the worker's download branch, success
	 * or failure.
	 */
	private transient volatile boolean _isLoading;
	/**
	 * Set false on the caller's thread when a download is queued and true once the worker starts,
	 * so a poller can tell "queued" from "running".
	 */
	private transient volatile boolean _isLoadingBegin;
	private transient String _tips;
	/**
	 * 0 after a good list request, the server's code otherwise, -1 when the mirror gives no
	 * response, -2 on a request or parse failure.
	 */
	private transient int _errorCode;


	/**
	 * Indexed by report slot like _photoIds, _levels and _names; only the first getReportCount()
	 * entries belong to the latest download.
	 */
	private transient String _reportIds[];

	/**
	 * Players at this level or lower fight with the protection flag passed to BattleCalculator.
	 */
	private static final int PROTECTED_MAX_LEVEL = 9;
	public static final int MAX_REPORT_COUNT = 5;
	private transient int[] _photoIds;
	private transient int[] _levels;
	private transient String[] _names;

	public synchronized boolean isLoading() {
		return _isLoading;
	}
	
	public synchronized boolean isLoadingBegin() {
		return _isLoadingBegin;
	}
	
	public synchronized int getErrorCode() {
		return _errorCode;
	}
	
	private synchronized void setErrorCode(int errorCode) {
		System.err.println("errorCode:" + errorCode);
		_errorCode = errorCode;
	}
	
	public synchronized String getTips() {
		return _tips;
	}
	
	private synchronized void setTips(String tips) {
		_tips = tips;
	}

	private synchronized void setReportCount(int count) {
		_reportCount = count;
	}
	
	public synchronized int getReportCount() {
		return _reportCount;
	}
	
	private synchronized void setReportId(String reportId, int index) {
		_reportIds[index] = reportId;
	}
	public synchronized String[] getReportIds() {
		return _reportIds;
	}
	
	private synchronized void setPhotoId(int photoId, int index) {
		_photoIds[index] = photoId;

	}
	public synchronized int[] getPhotoIds() {
		return _photoIds;
	}
	
	private synchronized void setLevel(int level, int index) {
		_levels[index] = level;

	}
	public synchronized int[] getLevels() {
		return _levels;
	}
	
	private synchronized void setUserName(String name, int index) {
		_names[index] = name;

	}
	
	public synchronized String[] getNames() {
		return _names;
	}
	
	/**
	 * Runs on the worker thread: the report text replaces slot index in place, its worn gear gets
	 * values and names regenerated, and the report's name, level and photo are copied into the
	 * parallel arrays at the same index.
	 */
	private synchronized void praseReportFormJson(byte[] data, int index){
		_report[index].parse(new String(data));
        Equipment[] onBodyEquipments = _report[index].getOnBodyEquipments()
            .getOnBodyEquipmentList();
        for (int i = 0; i < onBodyEquipments.length; ++i) {
        	 Equipment equipment = onBodyEquipments[i];
        	 if(equipment != null){
        		   EquipmentGenerator.resetValue(equipment);
        		   EquipmentGenerator.genEquipmentName(equipment);
        	 }
        }
        setUserName(_report[index].getUserName(), index);
        setLevel(_report[index].getLevel(), index);
        setPhotoId(_report[index].getPhotoId(), index);
	}

	public synchronized Report[] getReport() {
		return _report;
	}

	/**
	 * Positive while the current period is running; reaches zero or below once REFRESH_TIME has
	 * passed since _refreshTime.
	 */
	public long getLeftTime() {
		return REFRESH_TIME
				- (ClientDataManager.getInstance().getTime() - _refreshTime);
	}

	/**
	 * Two crystals in the first half of the period, one in the second: a left time of 3600000
	 * gives 3599999 / 1800000 = 1, so 2; a left time of 1800000 gives 0, so 1.
	 */
	public int costMojo() {
		return (int) ((getLeftTime() - 1) / (REFRESH_TIME / 2)) + 1;
	}

	private void resetRefreshTime() {
		_refreshTime = ClientDataManager.getInstance().getTime();
	}

	/**
	 * A new download is offered only when the period is over and the guide is not running.
	 */
	public boolean isNew() {
		boolean isnew = false;
		if (getLeftTime() <= 0
				&& !ClientDataManager.getInstance().getGuideManager()
						.inGuide()) {
			isnew = true;
		}
		return isnew;
	}

	/**
	 * An early refresh costs crystals and zeroes _refreshTime, so getLeftTime drops to zero or
	 * below; once the period is over it is free. Both paths save state and start a download.
	 */
	public void manualRefresh() {
		if (getLeftTime() > 0) {
			int costCrystal = costMojo();
			ClientDataManager.getInstance().getUserData()
					.addCrystal(-costCrystal);
			_refreshTime = 0;

			FlurryHelper.logCrystalSpendEvent("arenaRefresh", costCrystal);
		}

		ClientDataManager.getInstance().markDirty();
		downloadReport();
	}

	public void retryToRefresh() {
		downloadReport();
	}

	public boolean needProtected() {
		return ClientDataManager.getInstance().getUserData().getLevel() <= PROTECTED_MAX_LEVEL;
	}

	private transient int _index;

	public int getSelectedIndex(){
		return _index;
	}
	/**
	 * Fights the report in slot index with the player's attack army and selected potion, filling
	 * the campaign manager's shared BattleResult. Fighting restarts the refresh period;
	 * processResult must be called afterwards to commit the outcome.
	 */
	public BattleResult openBattle(int index) {

		_index = index;
		this.resetRefreshTime();

		ClientDataManager clientDataManager = ClientDataManager.getInstance();
		clientDataManager.markDirty();

		Report report = this.getReport()[index];
		Army defendArmy = report.getArmy();
		
		CampaignManager mgr = clientDataManager.getCampaignManager();
        BattleResult result = mgr.getBattleResult();
		
		PotionManager potionManager = clientDataManager.getPotionManager();
		Potion potion = potionManager.getSelected();

		BattleCalculator.calc(
				mgr.getAttackArmy(),
				defendArmy,
				result,
				clientDataManager.getEquipmentManager()
						.getOnBodyEquipments(),
				report.getOnBodyEquipments(),
                needProtected(),
                clientDataManager.getUserData().getReduceArenaLossBuffRate() / 1000.0f, 
                0, 
				0, 
                clientDataManager.getUserData().getLevel(), 
                report.getLevel(), 
                DinosaurPropertiesManager.getInstance(), 
                report.getDinosaurPropertiesManager(),
                0, 
				0,
				potion);

		// These fields mark the result as an arena fight rather than a campaign grid cell.
		result.elite = false;
		result.boss = false;
		result.position = -1;
		result.gridId = -1;

        result.backgroundId = 1;
        
        if(potion != null){
        	String battleResult = "fail";
        	if(result.passed){
        		battleResult = "win";
        	}
        	FlurryHelper.logUsePotionEvent(
        			potion.getPotionConfigItem().type, 
        			potion.getPotionConfigItem().level, 
        			"arena", 
        			battleResult);
        }
        // The selected potion is cleared after every arena fight, whether or not one was set.
        potionManager.clearUsedPotion();

		return result;
	}

	/**
	 * Every result is committed to the campaign; only a win also grants a reward egg and counts
	 * toward the daily arena task.
	 */
	public void processResult(BattleResult result) {
		ClientDataManager.getInstance().getCampaignManager().commitBattleResult(result);
		if (result.passed) {
			ClientDataManager clientDataManager = ClientDataManager
					.getInstance();
			clientDataManager.getLotteryManager().genRewardEgg(false);
			clientDataManager.getDailyTaskManager().processAction(DailyTaskConfig.ACTION_ID_DEFEAT_ARENA_TIMES);
		}
	}

	/**
	 * Clearing _isLoadingBegin before the thread starts lets a poller wait for the worker to set
	 * it.
	 */
	private void downloadReport() {
		
		_isLoadingBegin = false;
		
		Task task = new Task();
		task.type = TYPE_DOWNLOAD_REPORT;
		task.method = METHOD_RANDOM_REPORT;
		task.uuid = ClientDataManager.getInstance().getUserData().getUUID();
		task.version = Archive.SERVER_ARENA_VERSION_NUMBER;
		task.userLevel = ClientDataManager.getInstance().getUserData().getLevel();
		addTask(task);
	}

	/**
	 * The JSON string is sent as bytes in the request body; the server's answer only updates the
	 * tips.
	 */
	public void uploadReport(String uuid, int userLevel, String json) {
		
		Task task = new Task();
		task.type = TYPE_UPLOAD_REPORT;
		task.method = METHOD_UPLOAD_BATTLE_REPORT;
		task.uuid = uuid;
		task.version = Archive.SERVER_ARENA_VERSION_NUMBER;
		task.userLevel = userLevel;
		task.data = json.getBytes();
		addTask(task);
	}

	public static class Task {
		public int type;
		public int method;
		public String uuid;
		public int version;
    public int userLevel;
		public byte[] data;
	}

	/**
	 * One thread per task, started by request; each thread builds its own HttpClient, so tasks
	 * never share a connection.
	 */
	class HttpThread extends Thread {

		private Task _task;
		private Map<String, String> _params = new HashMap<String, String>();
		private void request(Task task) {
			_task = task;
			start();
		}

		private HttpClient httpClient;
		public void run() {
			switch (_task.type) {
			case TYPE_UPLOAD_REPORT:
				_params.clear();
				_params.put("function", String
						.valueOf(_task.method));
				_params
						.put("uuid", _task.uuid);
				_params.put("version", String
						.valueOf(_task.version));
				_params.put("level", String
						.valueOf(_task.userLevel));

				AbstractPostRequest request = new FileUploadRequest(serverUrl(REPORT_URL), _task.data, _params);

				try {
					String requestResult = request.sendRequest();

					JSONObject json = new JSONObject(requestResult);

					// A failed upload only sets the tips; _errorCode and the loading flags are
					// left as they were.
					if (json.getInt("errorCode") != 0) {
						String tips = json.getString("tips");
						setTips(tips);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
			case TYPE_DOWNLOAD_REPORT:
				String reportsUrl = serverUrl(DOWNLOAD_REPORT_URL);
				String reportUrlRetry = serverUrl(DOWNLOAD_REPORT_RETRY_URL);
				_isLoading = true;
				_isLoadingBegin = true;
				_params.clear();
				_params.put("function", String
						.valueOf(_task.method));
				_params
						.put("uuid", _task.uuid);
				_params.put("version", String
						.valueOf(_task.version));
				_params.put("level", String
						.valueOf(_task.userLevel));
				try {
				// The list request sends the same function, uuid, version and level fields that
				// the upload sends.
				String requestResult = DHWebRequest.sendRequest(serverUrl(REPORT_URL), _params);
				
				JSONObject json = new JSONObject(requestResult);

				int errorCode = json.getInt("errorCode");
				setErrorCode(errorCode);
				if (errorCode == 0) {
				  JSONArray reportInfos = json.getJSONArray("reportInfos");
				  
				  // At most MAX_REPORT_COUNT ids are kept: 8 ids from the server still fill only
				  // slots 0 to 4.
				  int reportCount = Math.min(reportInfos.length(), MAX_REPORT_COUNT);
				  setReportCount(reportCount);

				  JSONObject jsonObject;
				  
				  for (int reportIndex = 0; reportIndex < reportCount ; reportIndex++) {
					  jsonObject = reportInfos.getJSONObject(reportIndex);
					  setReportId(jsonObject.getString("reportId"), reportIndex);
				  }

				} else {
				  String tips = json.getString("tips");
				  setTips(tips);
				  _isLoading = false;
				  // These breaks leave the switch, so no report download or upload follows a
				  // failed list request.
				  break;
				}
				} catch (Exception e) {
					e.printStackTrace();
					setErrorCode(-2);
					_isLoading = false;
					break;
				}
				
				// Each slot tries the primary store, then the mirror; a mirror failure ends the
				// thread at once, and the slots already parsed keep their new data.
				for (int reportIndex = 0; reportIndex < getReportCount(); reportIndex++) {
					boolean downloadFail = true;
					HttpResponse response = getResponse(reportsUrl + getReportIds()[reportIndex]);
					if (response != null) {
						if (parseResponse(reportIndex, response)) {
							downloadFail = false;
						}
					}
				
					// fall back to the mirror when the primary download fails
					if (downloadFail) {
						response = getResponse(reportUrlRetry + getReportIds()[reportIndex]);
						if (response == null) {
							setErrorCode(-1);
							_isLoading = false;
							return;
						}

						if(!parseResponse(reportIndex, response)) {
							setErrorCode(-2);
							_isLoading = false;
							return;
						}
					 }
				 }

				// Reached only when every report parsed, and always followed by an upload, even
				// when the server returned zero ids.
				String uuid = ClientDataManager.getInstance().getUserData()
						.getUUID();
				int level = ClientDataManager.getInstance().getUserData().getLevel();
				// Slot 0 is only used to call toJSONObject, which builds the JSON from the
				// player's own account, army, properties and gear rather than from the report.
				String json = getReport()[0].toJSONObject(ClientDataManager
						.getInstance().getCampaignManager().getAttackArmy(), Archive.SERVER_ARENA_VERSION_NUMBER).toString();

				// Loading ends before the upload is queued; the upload runs on its own new thread.
				_isLoading = false;
				
				uploadReport(uuid, level, json);
				break;
			}
		}

		/**
		 * True only for a 200 answer whose body was read and parsed into slot reportIndex; any
		 * other answer is drained and gives false.
		 */
		private boolean parseResponse(int reportIndex,
				HttpResponse response) {
			if (response.getStatusLine().getStatusCode() == 200) {
				final HttpEntity entity = response.getEntity();
				if (entity != null) {
					
					try {
						final byte[] readbyte = EntityUtils.toByteArray(entity);
						praseReportFormJson(readbyte, reportIndex);
						return true;
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			// the client's one connection is free again only once the answer is read: the mirror needs it
			try {
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		
		/**
		 * The client is made on first use and reused for the mirror attempt; both socket and
		 * connection timeouts are 8000.
		 */
		private HttpResponse getResponse(String reportUrl) {
			if (httpClient == null) {
				httpClient = new DefaultHttpClient();
				httpClient.getParams().setIntParameter("http.socket.timeout",
						8000);
				httpClient.getParams().setIntParameter(
						"http.connection.timeout", 8000);
			}
			HttpGet getRequest = new HttpGet(reportUrl);
			HttpResponse response = null;
			try {
				// A protocol error returns null without a trace, which the caller treats like a
				// failed download.
				response = httpClient.execute(getRequest);
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
		}
	}

	/** The url, or its path on the server SERVER_PROPERTY names when that is set. */
	private static String serverUrl(String url) {
		String base = System.getProperty(SERVER_PROPERTY);
		// Only the constant's path is kept; its scheme and host are replaced by the property
		// value.
		return base == null ? url : base + URI.create(url).getPath();
	}

	/**
	 * No queue: each task runs at once on its own thread, so an upload can overlap another
	 * download.
	 */
	public void addTask(Task task) {

		(new HttpThread()).request(task);
	}

	@Override
	public void initNewGameData() {
		// With _refreshTime at 0 the first period counts as over, so a new game can refresh for
		// free.
		_refreshTime = 0;
	}

	@Override
	public void castToLocalVersion(Archive oldVersionArchive) {
		// nothing
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
		// Must run before any download, since the setters and praseReportFormJson index straight
		// into these arrays.
		_report = new Report[MAX_REPORT_COUNT];
		for (int i = 0; i < MAX_REPORT_COUNT; i++) {
			_report[i] = new Report();
		}

		_isLoading = false;

		_reportIds = new String[MAX_REPORT_COUNT];
		_photoIds = new int[MAX_REPORT_COUNT];
		_levels = new int[MAX_REPORT_COUNT];
		_names = new String[MAX_REPORT_COUNT];
	}

	@Override
	public boolean verify(Archive archive) {
		//not verify;
		return true;
	}
}
