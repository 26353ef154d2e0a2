package com.elravia.android.fieldguide.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the field guide database shipped in the assets into the app's databases folder the
 * first time it is needed, and opens it read-only.
 */
public class DatabaseHelper {

	/** Asset folder of the organism photos: images/<Path>/<ImageName>.jpg */
	public static final String IMAGES_FOLDER = "images";

	private static final String DATABASE_NAME = "fieldguide.db";

	private Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		this.context = context;
	}

	/**
	 * Copies the shipped database into the databases folder when it is not there yet, or always
	 * when overwrite is true.
	 */
	public void createDatabase(boolean overwrite) throws IOException {
		File file = context.getDatabasePath(DATABASE_NAME);
		if (file.exists() && !overwrite) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream input = context.getAssets().open(DATABASE_NAME);
		OutputStream output = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
		} finally {
			output.close();
			input.close();
		}
	}

	public SQLiteDatabase openDatabase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		return database;
	}

	public void close() {
		if (database != null) {
			database.close();
			database = null;
		}
	}
}
