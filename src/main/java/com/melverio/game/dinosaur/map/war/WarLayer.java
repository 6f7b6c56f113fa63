/*
 * Steps a battle replay forward in fixed slices of real time and paints both armies every frame.
 * initWar copies the replay's starting hit points and unit counts into working arrays. draw adds
 * the frame span to _time and calls land for each round whose wait has passed; land changes only
 * those copies. draw calls end once the closing wait is over. drawSlot reads the copies, the last
 * landed round and the time since it landed to place each dinosaur, its bar and its label.
 * Pictures are loaded into one Component on the first draw.
 */
package com.melverio.game.dinosaur.map.war;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.asset.AssetMap;
import com.melverio.game.dinosaur.map.MapManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleReplay;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleReplayItem;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.Component;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a battle: replays a computed BattleResult, with the hit points of both sides. The player's
 * three slots stand on the left, the enemy's on the right; each round the attacker lunges at its
 * target, which shows the hit with the damage, "miss" or "critical" label. Time runs inside draw,
 * by the game's frame span, while the state is 1. When the last round has landed the battle view
 * opens its result view.
 */
public class WarLayer {

	/** Milliseconds before the first round, of each round, and after the last before the result. */
	private static final long START_TIME = 500;
	private static final long ROUND_TIME = 500;
	/**
	 * END_TIME is longer than a round, so the last hit plays its full 500 ms before the armies
	 * stand still for the remaining 300 ms.
	 */
	private static final long END_TIME = 800;
	/** Dinosaur pictures are drawn at this scale (512 x 512 files). */
	private static final float DINOSAUR_SCALE = 0.22f;
	/** How far the attacker moves toward its target at the middle of a round. */
	private static final float LUNGE = 60;

	private float _width;
	private float _height;
	/** 0 paused, 1 running. */
	private int _state;

	private BattleReplay _replay;
	/** Rounds landed so far; time spent since the last one landed (or since the start). */
	private int _landed;
	/**
	 * _time counts milliseconds since the last landing, or since initWar. Landing a round
	 * subtracts the wait instead of resetting it, so leftover time carries into the next wait.
	 */
	private long _time;
	private boolean _ended;
	/**
	 * These are working values per slot, 0 to 2, and land lowers them. _replay.aHps and dHps keep
	 * the starting values that set each bar's full length.
	 */
	private int[] _aHps = new int[3];
	private int[] _dHps = new int[3];
	private int[] _aCounts = new int[3];
	private int[] _dCounts = new int[3];
	private int _aTotalHp;
	private int _dTotalHp;

	private Component _component;
	/** Texture index by name: a file under map/ without its ending, or "dinosaur/<config id>". */
	private HashMap<String, Integer> _textures;
	private Frame _frame;

	public void setWidthHeight(float w, float h) {
		_width = w;
		_height = h;
	}

	public void setState(int state) {
		_state = state;
	}

	public int getState() {
		return _state;
	}

	/** Starts replaying result.replay from its first round, running. */
	public void initWar(BattleResult result) {
		_replay = result.replay;
		_landed = 0;
		_time = 0;
		_ended = false;
		_aTotalHp = 0;
		_dTotalHp = 0;
		for (int i = 0; i < 3; i++) {
			_aHps[i] = _replay.aHps[i];
			_dHps[i] = _replay.dHps[i];
			// A configId of -1 marks an empty slot, and its count is taken as 0 whatever counts[i]
			// holds.
			_aCounts[i] = _replay.aInitArmy.configIds[i] == -1 ? 0 : _replay.aInitArmy.counts[i];
			_dCounts[i] = _replay.dInitArmy.configIds[i] == -1 ? 0 : _replay.dInitArmy.counts[i];
			_aTotalHp += _aHps[i];
			_dTotalHp += _dHps[i];
		}
		_state = 1;
	}

	/** Advances the replay by the frame's span while running, then draws both armies. */
	public void draw(GL10 gl) {
		if (_replay == null) {
			return;
		}
		if (_state == 1) {
			// Only a running battle gains time. While paused, the same frame is repainted with
			// lunges and labels frozen.
			_time += GlobalSession.getGame().getLastSpanTime();
		}
		// One frame can land several rounds. With two rounds and a 1200 ms span from the start:
		// round 0 lands leaving 700, round 1 lands leaving 200, then 200 < 800 stops the loop. end
		// follows after 600 more.
		while (_state == 1 && !_ended) {
			int size = _replay.items.size();
			// The wait before the next step is 500 ms before the first round, 500 between rounds,
			// and 800 after the last, where end replaces land.
			long wait = _landed == size ? END_TIME : _landed == 0 ? START_TIME : ROUND_TIME;
			if (_time < wait) {
				break;
			}
			_time -= wait;
			if (_landed < size) {
				land(_replay.items.get(_landed));
			} else {
				end();
			}
		}
		for (int i = 0; i < 3; i++) {
			drawSlot(gl, true, i);
			drawSlot(gl, false, i);
		}
	}

	/**
	 * Taps in battle have no effect: nothing in the battle model fills BattleResult.meat, grass
	 * or stone, so there are no dropped resources to pick up.
	 */
	public void onTouch(float x, float y) {
	}

	public int getPlayerCurHp() {
		return _aHps[0] + _aHps[1] + _aHps[2];
	}

	public int getEnemyCurHp() {
		return _dHps[0] + _dHps[1] + _dHps[2];
	}

	public int getPlayerTotalHp() {
		return _aTotalHp;
	}

	public int getEnemyTotalHp() {
		return _dTotalHp;
	}

	/**
	 * Ends the battle early. A flee (confirm 9) closes the battle view without a result; otherwise
	 * (the game paused in a battle that can't be fled) the remaining rounds land at once and the
	 * result view opens.
	 */
	public void exitWar(boolean flee) {
		if (_replay == null || _ended) {
			return;
		}
		if (flee) {
			_ended = true;
			_state = 0;
			GlobalSession.getUIController().getCampaignBattleView().hide();
			return;
		}
		// Lands every remaining round at once, each with its sound, so hit points and counts match
		// the whole replay before the result view opens.
		while (_landed < _replay.items.size()) {
			land(_replay.items.get(_landed));
		}
		end();
	}

	/** A round lands: the target slot loses the damage and the units, with the label's sound. */
	private void land(BattleReplayItem item) {
		int[] hps = item.playerAttack ? _dHps : _aHps;
		int[] counts = item.playerAttack ? _dCounts : _aCounts;
		// A miss changes no values but still counts as landed and plays its sound.
		if (item.type != BattleCalculator.ATTACK_TYPE_MISS) {
			// Both values are clamped at 0: 30 hp hit for 45 leaves 0, not -15.
			hps[item.dIndex] = Math.max(0, hps[item.dIndex] - item.damage);
			counts[item.dIndex] = Math.max(0, counts[item.dIndex] - item.loss);
			// A slot with no units counts as dead even if some hit points were left, so the
			// current-hp sums drop its share too.
			if (counts[item.dIndex] == 0) {
				hps[item.dIndex] = 0;
			}
		}
		_landed++;
		GameActivity.playSound(item.type == BattleCalculator.ATTACK_TYPE_MISS ? Sounds.Attack_Miss
				: item.type == BattleCalculator.ATTACK_TYPE_CS ? Sounds.Attack_Crit : Sounds.Attack_Normal);
	}

	/** The replay is over: the battle view shows the result view of its battle type. */
	private void end() {
		_ended = true;
		_state = 0;
		GlobalSession.getUIController().getCampaignBattleView().showResultView();
	}

	/**
	 * Draws a slot's dinosaur with its shadow and hit point bar while it has units, and the hit of
	 * the round that landed last on it: the label fades out and the attacker lunges and returns.
	 */
	private void drawSlot(GL10 gl, boolean player, int slot) {
		int id = (player ? _replay.aInitArmy : _replay.dInitArmy).configIds[slot];
		if (id == -1) {
			return;
		}
		float side = player ? 1 : -1;
		// The player's x is 0.28, 0.22 and 0.16 of the width for slots 0 to 2, and the enemy's is
		// 0.72, 0.78 and 0.84. y is 0.12, 0.34 and 0.56 of the height.
		float x = _width / 2 - side * _width * (0.22f + 0.06f * slot);
		float y = _height * (0.12f + 0.22f * slot);
		BattleReplayItem item = current();
		float part = (float) _time / ROUND_TIME;
		if (item != null && item.playerAttack == player && item.aIndex == slot) {
			// sin(pi·part) is 0 at the landing, reaches the full 60 px at part 0.5 and is near 0
			// again at the round's end. side makes the player move right and the enemy left,
			// toward each other.
			x += side * LUNGE * (float) Math.sin(Math.PI * part);
		}
		if ((player ? _aCounts : _dCounts)[slot] > 0) {
			draw(gl, "dinosaur/shdow", x, y - 8, 1, 1, 1);
			// the enemy's dinosaurs face left
			draw(gl, "dinosaur/" + id, x, y, side * DINOSAUR_SCALE, DINOSAUR_SCALE, 1);
			int start = (player ? _replay.aHps : _replay.dHps)[slot];
			int hp = (player ? _aHps : _dHps)[slot];
			draw(gl, "additional/battle/hp_bar_b", x - 32, y - 28, 0, 1, 1, 1);
			// The front bar is anchored at its left edge (alinex 0) and scaled by current over
			// starting hp, so 30 of 120 draws a quarter bar. A start of 0 gives an empty bar
			// instead of dividing by zero.
			draw(gl, "additional/battle/hp_bar_a", x - 32, y - 28, 0, start == 0 ? 0 : (float) hp / start, 1, 1);
		}
		if (item == null || item.playerAttack == player || item.dIndex != slot) {
			return;
		}
		float alpha = 1 - part;
		// 512 * DINOSAUR_SCALE, about 113, is the drawn height of a 512-pixel picture, so labels
		// sit just above the dinosaur.
		float top = y + 512 * DINOSAUR_SCALE;
		if (item.type == BattleCalculator.ATTACK_TYPE_MISS) {
			draw(gl, "additional/battle/z_miss", x, top, 1, 1, alpha);
			return;
		}
		draw(gl, "additional/battle/hurt_effect", x, y + 20, 0.4f, 0.4f, alpha);
		if (item.type == BattleCalculator.ATTACK_TYPE_CS) {
			draw(gl, "additional/battle/z_critkal", x, top + 30, 1, 1, alpha);
		}
		drawNumber(gl, item.damage, x, top, alpha);
	}

	/** The round that landed last, while its hit shows; null before the first and at the end. */
	private BattleReplayItem current() {
		// Returns null during the opening wait, after end, and once the round's 500 ms are over,
		// as in the closing wait; so part stays below 1 whenever a hit is drawn.
		if (_landed == 0 || _ended || _time >= ROUND_TIME) {
			return null;
		}
		return _replay.items.get(_landed - 1);
	}

	/** Draws n with the digits of z_nums.png, centred on x above y. */
	private void drawNumber(GL10 gl, int n, float x, float y, float alpha) {
		String digits = String.valueOf(n);
		float w = texture("digit0")._width;
		for (int i = 0; i < digits.length(); i++) {
			// Each digit is offset by its distance from the middle index. For 125 the offsets are
			// -w, 0 and +w; for 40 they are -w/2 and +w/2.
			draw(gl, "digit" + digits.charAt(i), x + (i - (digits.length() - 1) / 2f) * w, y, 1, 1, alpha);
		}
	}

	/** Draws a picture, its bottom centre at (x, y). */
	private void draw(GL10 gl, String name, float x, float y, float scalex, float scaley, float alpha) {
		draw(gl, name, x, y, 0.5f, scalex, scaley, alpha);
	}

	/** Draws a picture whose bottom edge's point at alinex of its width is (x, y). */
	private void draw(GL10 gl, String name, float x, float y, float alinex, float scalex, float scaley,
			float alpha) {
		Texture t = texture(name);
		// One Frame serves every picture, so each call sets texture, anchor, position, scale and
		// alpha before drawing.
		_frame.resetTexture(t);
		_frame.setAline(alinex, 0);
		_frame._x = x;
		_frame._y = y;
		_frame.setScale(scalex, scaley);
		_frame._alpha = alpha;
		_frame.drawing(gl);
	}

	private Texture texture(String name) {
		// The first lookup builds every texture, so loading happens inside the first draw call.
		if (_component == null) {
			loadTextures();
		}
		return _component.getGLTexture(_textures.get(name));
	}

	/**
	 * Makes the battle's component: the shadow, the bars, labels and hit effect, the ten digits
	 * cut from z_nums.png, and one picture of each dinosaur (its all.png, or 1.png where it has
	 * none). It goes into the UI's component manager, which uploads what is drawn.
	 */
	private void loadTextures() {
		ArrayList<OpenGLImage> images = new ArrayList<OpenGLImage>();
		ArrayList<Texture> textures = new ArrayList<Texture>();
		_textures = new HashMap<String, Integer>();
		try {
			for (String name : new String[] { "dinosaur/shdow", "additional/battle/hp_bar_a",
					"additional/battle/hp_bar_b", "additional/battle/z_miss", "additional/battle/z_critkal",
					"additional/battle/hurt_effect" }) {
				addImage(name, "map/" + name + ".png", images, textures);
			}
			OpenGLImage nums = MapManager.image("map/additional/battle/z_nums.png");
			images.add(nums);
			// The digits are equal tenths of the strip. In a 200 px strip, digit 3 is the slice
			// from x 60 to 80.
			float w = nums._imgwidth / 10f;
			for (int i = 0; i < 10; i++) {
				_textures.put("digit" + i, textures.size());
				textures.add(new PlistTexture(nums, i * w, 0, w, nums._imgheight, 0, 0, w, nums._imgheight));
			}
			// Ids are probed from 1 upward and the probe stops at the first id without a config
			// file, so only consecutive ids are loaded.
			for (int id = 1; AssetMap.exists("map/dinosaur/" + id + "/config"); id++) {
				String dir = "map/dinosaur/" + id + "/";
				addImage("dinosaur/" + id, dir + (AssetMap.exists(dir + "all.png") ? "all.png" : "1.png"), images,
						textures);
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read the battle's images", e);
		}
		_component = new Component(GlobalSession.getResources(), GlobalSession.getUIController()
				.getComponentManager(), D.genComponentId(5), images.toArray(new OpenGLImage[0]),
				textures.toArray(new Texture[0]));
		GlobalSession.getUIController().getComponentManager().addComponent(_component);
		_frame = new Frame(textures.get(0));
	}

	private void addImage(String name, String path, ArrayList<OpenGLImage> images, ArrayList<Texture> textures)
			throws IOException {
		OpenGLImage image = MapManager.image(path);
		images.add(image);
		_textures.put(name, textures.size());
		textures.add(new Texture(image, image._imgwidth, image._imgheight));
	}
}
