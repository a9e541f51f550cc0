/*
 * Provides one shared SQLite connection for the app. The first call to instance() copies a
 * prebuilt database from the app's assets into the app's database directory if no openable file is
 * already there. It then opens the file read-write, turns off write-ahead logging and creates
 * three tables if they are missing. Every query helper runs against the static mDataBase that the
 * constructor opens, so instance() must run before any of them. The onCreate and onUpgrade
 * callbacks do nothing, and all schema setup happens in openDataBase.
 */
package com.ixbebex.dbhandler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixbebex.utility.ApplicationContextProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseManager extends SQLiteOpenHelper {

	/**
	 * Shared connection used by every query helper; only openDataBase assigns it.
	 */
	private static SQLiteDatabase mDataBase;
	private static DataBaseManager sInstance = null;
	private static String DB_PATH = "/data/data/com.torrifen.ixbebex/databases/";
	private static String DB_NAME = "note_savedb";
	private static final int DATABASE_VERSION = 1;

	private DataBaseManager() {
		super(ApplicationContextProvider.getContext(), DB_NAME, null,
				DATABASE_VERSION);
		// Replaces the hard-coded DB_PATH with the directory the platform reports for this
		// database name, plus a trailing slash, so that DB_PATH + DB_NAME is a full file path.
		DB_PATH = ApplicationContextProvider.getContext().getDatabasePath(DB_NAME).getParent() + "/";
		try {
			// Order matters: the file must be in place before openDataBase opens it read-write.
			createDataBase();
			openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the single instance on the first call, which also copies and opens the database;
	 * later calls return the same object.
	 */
	public static DataBaseManager instance() {
		if (sInstance == null) {
			sInstance = new DataBaseManager();
		}
		return sInstance;
	}

	private void createDataBase() throws IOException {
		boolean mDataBaseExist = checkDataBase();
		if (!mDataBaseExist) {
			// getReadableDatabase makes the helper create the database directory and an empty
			// file, close() then releases it, and the asset is copied over that file.
			getReadableDatabase();
			close();
			try {
				copyDataBase();
			} catch (IOException mIOException) {
				// A copy failure is rethrown as an Error, so the constructor's IOException handler
				// does not catch it.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Treats the database as present only if the file opens read-only; a missing or unreadable
	 * file makes openDatabase throw, which leaves checkDB null and returns false.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	/**
	 * Streams the asset named DB_NAME in 1024-byte chunks into DB_PATH + DB_NAME, and
	 * FileOutputStream truncates any existing file there first.
	 */
	public void copyDataBase() throws IOException {
		InputStream mInput = ApplicationContextProvider.getContext().getAssets()
				.open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);
		byte[] mBuffer = new byte[1024];
		int mLength;
		// read returns -1 at end of stream, which ends the loop.
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	private void openDataBase() throws SQLException {
		String mPath = DB_PATH + DB_NAME;
		mDataBase = SQLiteDatabase.openDatabase(mPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		mDataBase.disableWriteAheadLogging();
		// CREATE TABLE IF NOT EXISTS leaves tables that already came with the copied asset, and
		// their data, untouched.
		mDataBase.execSQL("CREATE TABLE IF NOT EXISTS tblNote (Exam_ID NUMERIC, Exam_Note TEXT)");
		mDataBase.execSQL("CREATE TABLE IF NOT EXISTS MyRoutines(routineName VARCHAR, posName VARCHAR,exam_id VARCHAR, title VARCHAR, cdata VARCHAR, image1_name VARCHAR, image2_name VARCHAR);");
		mDataBase.execSQL("CREATE TABLE IF NOT EXISTS MyNotes(noteName VARCHAR, noteData VARCHAR);");
		
	}

	@Override
	public synchronized void close() {
		// Closes the shared static connection as well as any connection the helper opened itself.
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Runs raw SQL on the shared connection; the caller must close the returned Cursor.
	 */
	public Cursor select(String query) throws SQLException {
		return mDataBase.rawQuery(query, null);
	}

	public Cursor select(String query, String[] selectionArgs) throws SQLException {
		return mDataBase.rawQuery(query, selectionArgs);
	}

	/**
	 * The query argument is used as the table name.
	 */
	public void insert(String query, ContentValues values) throws SQLException {
		mDataBase.insert(query, null, values);
	}

	/**
	 * The id argument is passed as the whole where clause, with no bound arguments.
	 */
	public void delete(String query, String id) throws SQLException {
		mDataBase.delete(query, id, null);
	}

	public void delete(String table, String whereClause, String[] whereArgs) throws SQLException {
		mDataBase.delete(table, whereClause, whereArgs);
	}

	public void update(String query, ContentValues values, String whereCondition) {
		mDataBase.update(query, values, whereCondition, null);
	}

	public void sqlCommand(String query) {
		mDataBase.execSQL(query);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		try {
			db.disableWriteAheadLogging();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}


}
