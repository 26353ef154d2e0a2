/*
 * Answers name searches from the organism database for two URI shapes. The plain guide path yields
 * only _id columns, and the search-suggestion paths yield the four suggestion columns. Both routes
 * end in search, which copies the shipped database into place if it is absent, opens it read-only,
 * runs one LIKE query over five name columns, and copies the rows into an in-memory cursor before
 * closing the database. Insert, update and delete all throw, so the provider only reads.
 */
package com.elravia.android.fieldguide.database;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.elravia.android.fieldguide.constants.FieldGuideData;

import java.io.IOException;

/**
 * Text search over the organism names for FieldGuideData.contentUri (the query text is the first
 * selection argument, one organism _id a row) and for the search dialog's suggestions.
 */
public class DictionaryProvider extends ContentProvider {

	private static final int SEARCH_ORGANISMS = 0;
	private static final int SEARCH_SUGGEST = 1;

	/**
	 * The suggest path is registered both bare and with a trailing segment, so the typed text can
	 * arrive either in the URI or in the selection arguments.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(FieldGuideData.providerAuthority, "fieldguide", SEARCH_ORGANISMS);
		uriMatcher.addURI(FieldGuideData.providerAuthority, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
		uriMatcher.addURI(FieldGuideData.providerAuthority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Returns the matching organisms, positioned on the first row, or null when nothing matches.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		switch (uriMatcher.match(uri)) {
		case SEARCH_ORGANISMS:
			// Expects at least one selection argument, so a null or empty array fails here.
			return search(selectionArgs[0], new String[] { BaseColumns._ID });
		case SEARCH_SUGGEST:
			String text = selectionArgs != null ? selectionArgs[0] : uri.getLastPathSegment();
			// On a bare suggest URI the last segment is the path constant itself, so that case
			// counts as no text.
			if (text == null || text.equals(SearchManager.SUGGEST_URI_PATH_QUERY)) {
				return null;
			}
			return search(text, new String[] { BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
					SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID });
		default:
			throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
	}

	/**
	 * Copies the organisms whose names contain the text into a cursor with the given columns, so
	 * the database can be closed here.
	 */
	private Cursor search(String text, String[] columns) {
		DatabaseHelper helper = new DatabaseHelper(getContext());
		try {
			helper.createDatabase(false);
		} catch (IOException e) {
			// A failed copy surfaces as an Error rather than a checked exception, since query
			// cannot declare IOException.
			throw new Error("Unable to create database");
		}
		SQLiteDatabase database = helper.openDatabase();
		// Trimmed and wrapped for a substring match, so " aster " becomes %aster%.
		String like = "%" + text.trim() + "%";
		Cursor rows = database.rawQuery("SELECT _id, CommonName, ScientificName FROM Organism " +
				"WHERE CommonName LIKE ? OR IndexName LIKE ? OR ScientificName LIKE ? " +
				"OR FamilyName LIKE ? OR CommonFamilyName LIKE ? ORDER BY IndexName",
				new String[] { like, like, like, like, like });
		MatrixCursor result = new MatrixCursor(columns);
		while (rows.moveToNext()) {
			long id = rows.getLong(0);
			// One column means the plain organism route; otherwise the id fills both _ID and the
			// intent data id.
			if (columns.length == 1) {
				result.addRow(new Object[] { id });
			} else {
				result.addRow(new Object[] { id, rows.getString(1), rows.getString(2), id });
			}
		}
		rows.close();
		helper.close();
		if (result.getCount() == 0) {
			result.close();
			return null;
		}
		result.moveToFirst();
		return result;
	}

	@Override
	public String getType(Uri uri) {
		// Only suggestion URIs report a MIME type; every other URI, matched or not, gets null.
		return uriMatcher.match(uri) == SEARCH_SUGGEST ? SearchManager.SUGGEST_MIME_TYPE : null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
