/*
 * Keeps one reflective map from saved names to Archive fields and uses it both ways. Saving builds
 * the header and body in memory, writes them to a temporary file and renames that over
 * archive.dat. Loading checks the header's version and fills a fresh Archive by name. It then runs
 * castToLocalVersion, buildDataAfterLoad and verify, in that order, and falls back to a new game
 * if the file is missing or rejected.
 */
package com.melverio.game.dinosaur.model.client;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.util.FlurryHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the Archive in the app's files: the 32-byte header of Archive.getHeader(), then
 * a Java serialization body holding the number of parts and each @SaveField part under its name.
 * Saving and loading lock this object, so a purchase saving on another thread cannot interleave
 * with the frame loop's save.
 */
public class ArchiveUtil {

	private static final String FILE_NAME = "archive.dat";

	private static final ArchiveUtil _instance = new ArchiveUtil();

	/**
	 * The @SaveField fields of Archive by their saved name.
	 */
	private final LinkedHashMap<String, Field> _fields = new LinkedHashMap<String, Field>();

	private ArchiveUtil() {
		// Only fields declared on Archive itself are scanned. A second field with the same saved
		// name replaces the first in the map.
		Field[] fields = Archive.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			SaveField saveField = fields[i].getAnnotation(SaveField.class);
			if (saveField != null) {
				fields[i].setAccessible(true);
				_fields.put(saveField.name(), fields[i]);
			}
		}
	}

	public static ArchiveUtil getInstance() {
		return _instance;
	}

	/**
	 * Writes the archive; false when it could not be written, so the caller tries again later.
	 */
	public synchronized boolean tryDump(Archive archive) {
		try {
			write(archive);
			return true;
		} catch (Exception e) {
			// Any failure, including a field that cannot be read, becomes false. The old file
			// stays in place when writing the temporary file or the rename fails.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Saves at once (after a purchase); a failed write is left to the frame loop to retry.
	 */
	public void dumpAndSaveRightNow(Archive archive) {
		if (!tryDump(archive)) {
			ClientDataManager.getInstance().markImmediatelySave();
		}
	}

	/**
	 * Loads the saved game, or starts a new one when there is no file or it cannot be used, and
	 * hands the archive to ClientDataManager.
	 */
	public synchronized Archive load() {
		Archive archive = null;
		File file = getFile();
		if (file.exists()) {
			try {
				archive = read(file);
				// The upgrade runs before transient state is rebuilt, and verify sees the rebuilt
				// archive. A rejected archive is replaced by a new game, just like an unreadable
				// file.
				archive.castToLocalVersion(archive);
				archive.buildDataAfterLoad(archive);
				if (!archive.verify(archive)) {
					archive = null;
				}
			} catch (DecryptException e) {
				FlurryHelper.logLoadFileFailEvent("decrypt", e);
				archive = null;
			}
		}
		if (archive == null) {
			archive = new Archive();
			archive.initNewGameData();
			archive.buildDataAfterLoad(archive);
		}
		ClientDataManager.setArchive(archive);
		return archive;
	}

	private File getFile() {
		return new File(GlobalSession.getApplicationContext().getFilesDir(), FILE_NAME);
	}

	/**
	 * The whole file is built in memory first and replaces the old one only once fully written.
	 */
	private void write(Archive archive) throws IOException, IllegalAccessException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The header bytes go straight into the buffer before the ObjectOutputStream wraps it.
		// read can then take them with a DataInputStream and start its ObjectInputStream right
		// after them.
		bytes.write(Archive.getHeader());
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeInt(_fields.size());
		for (Map.Entry<String, Field> entry : _fields.entrySet()) {
			out.writeUTF(entry.getKey());
			out.writeObject(entry.getValue().get(archive));
		}
		// Closing flushes the object stream's buffered data into bytes; calling toByteArray before
		// this could lose the end of the body.
		out.close();

		File file = getFile();
		File temp = new File(file.getPath() + ".tmp");
		FileOutputStream fos = new FileOutputStream(temp);
		try {
			fos.write(bytes.toByteArray());
			// sync puts the bytes on disk before the rename makes them the archive.
			fos.getFD().sync();
		} finally {
			fos.close();
		}
		if (!temp.renameTo(file)) {
			throw new IOException("cannot replace " + file);
		}
	}

	/**
	 * A file written by a version this one cannot read, or a body that does not read back, is a
	 * DecryptException. Parts unknown to this version are skipped; parts missing from the file
	 * stay null for castToLocalVersion.
	 */
	private Archive read(File file) throws DecryptException {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			try {
				// The first int is the header's total size, including the three ints read here. A
				// 32-byte header leaves 20 bytes to skip.
				int headerSize = in.readInt();
				in.readInt();
				int compatibleVersion = in.readInt();
				// A file that needs a newer version than VERSION_NUMBER is refused rather than
				// half read.
				if (compatibleVersion > Archive.VERSION_NUMBER) {
					throw new IOException("archive needs version " + compatibleVersion);
				}
				in.skipBytes(headerSize - 12);
				ObjectInputStream body = new ObjectInputStream(in);
				Archive archive = new Archive();
				int count = body.readInt();
				for (int i = 0; i < count; i++) {
					String name = body.readUTF();
					Object value = body.readObject();
					Field field = _fields.get(name);
					if (field != null) {
						field.set(archive, value);
					}
				}
				return archive;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new DecryptException(e);
		}
	}
}
