/*
 * Wraps the field guide's SQLite database for lookups of organisms, images, glossary terms and
 * families. open() has DatabaseHelper create the database if needed and keeps the opened
 * SQLiteDatabase, which every fetch method and itemExists then query, so open() must come before
 * them; close() releases it through the same helper. The filter searches take one string per
 * attribute, mostly comma-separated string resource ids resolved through the Context into LIKE
 * clauses joined with AND. They pick an image color column from the flower and fruit filters and
 * return a Cursor over Organism rows left-joined to OrganismImages. fetchGroupIds returns only
 * ids, and fetchGroupBasedOnIds and fetchThumbnails query again by an id list.
 */
package com.elravia.android.fieldguide.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class FieldGuideOrganismDbAdapter {

	/**
	 * Log tag used by the debug messages around the group queries, fetchItem and itemExists.
	 */
	private static final String TAG = "FieldGuideOrganismDbAdapter";	
	
	/**
	 * Set only in open(); close() goes through it, so calling close() before open() throws a
	 * NullPointerException.
	 */
	private DatabaseHelper databaseHelper;
	/**
	 * The database returned by the helper in open(); every query in this class runs on it.
	 */
	private SQLiteDatabase database;
	private Context context;
	

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx the Context within which to work
	 */
	public FieldGuideOrganismDbAdapter(Context ctx) {
		// The context is needed beyond opening: the filter builders turn resource ids into strings
		// through it.
		this.context = ctx;
	}
	
	/**
	 * Create the field guide database if needed and open it. If it cannot be
	 * created, throw an error to signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException if the database could not be opened
	 */
	public FieldGuideOrganismDbAdapter open() {
		// A new helper is made on each open(), so opening twice replaces the earlier helper
		// without closing it.
		this.databaseHelper = new DatabaseHelper(context);
		try {
			// The IOException is rethrown as an Error, which is unchecked and is not the
			// SQLException named in the javadoc.
			this.databaseHelper.createDatabase(false);
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		this.database = this.databaseHelper.openDatabase();
		return this;
	}
	
	/**
	 *Get the sort order for the cursor query 
	 *
	 */
	private String sortColumns(String sort) {
		// Family sorts get ScientificName as a tiebreaker, e.g. "FamilyName" becomes "FamilyName,
		// ScientificName"; any other value is returned unchanged and used as the ORDER BY text.
		// Callers put "Organism." in front, which qualifies only the first column.
		if (sort.equals("FamilyName")) {
			sort = "FamilyName, ScientificName";
		} else if (sort.equals("CommonFamilyName")) {
			sort = "CommonFamilyName, ScientificName";
		}
		return sort;
	}
	
	/**
	 * Close the field guide database
	 */
	public void close() {
		
		// Closes the helper, not the database field directly; the field still refers to the closed
		// database afterwards.
		this.databaseHelper.close();
	}
	
	/**
	 * Appends a free-text substring match: single quotes are doubled so the text stays inside the
	 * SQL literal, and both column and text are trimmed. An empty search string leaves where
	 * unchanged.
	 */
	private String buildLikeClause(String column, String string, String where) {
		if (!string.equals("")) {
			// where is compared by reference: callers start it as the "" literal, which stays the
			// same object until the first clause is appended, so " AND " is added only when a
			// clause precedes it.
			if (where != "") {
				where += " AND ";
			}
			where += " ( " + column.trim() + " LIKE '%" + string.trim().replace("'", "''") + "%' ) ";
		}
		return where;
	}
	
	/**
	 * Appends a clause matching any of the comma separated string resource ids
	 * in the given column, joined to the existing clause with AND
	 */
	private String buildAnyLikeClause(String column, String string, String where) {
		if (string != "") {
			if (where != "") {
				where += " AND ";
			}
			
			// Each element must parse as an int resource id; a non-numeric value throws
			// NumberFormatException from Integer.parseInt.
			String[] valuesList = string.split(",");
			
			// With one id the whole string is parsed, giving " ( col LIKE '%X%' ) " where X is
			// that resource's text.
			if (valuesList.length == 1) {
				
				where += " ( " + column + " LIKE '%" + context.getString(Integer.parseInt(string)) + "%' ) ";
				
			} else {	
				
				// For ids "3,7" this builds " ( col LIKE '%A%'  OR col LIKE '%B%'  ) ", with A and
				// B the resources' texts; the parentheses keep the ORs grouped under the outer
				// ANDs.
				for (int i = 0; i < valuesList.length; i++) {
					if (i == 0) {
						where += " ( " + column + " LIKE '%" + context.getString(Integer.parseInt(valuesList[i])) + "%' ";
					} else {
						where += " OR " + column + " LIKE '%" + context.getString(Integer.parseInt(valuesList[i])) + "%' ";
					}
					
					// The group is closed after the last element is written.
					if (i == valuesList.length-1) {
						where += " ) ";
					}		
				}
				
			}
			
		}
		return where;
	}
	
	/**
	 * Return a Cursor over the list of groups of Organisms in the database
	 * 
	 * @return Cursor over all groups
	 */
	public Cursor fetchGroup(
			String sort,
			String group,
			String ThumbnailColor, 
			String FlowerShape, 
			String FruitSeed, 
			String NumberPetals, 
			String LeafType, 
			String LeafShape,						
			String LeafMargin,
			String LeafArrangement,
			String LeafStem,						
			String Size, 
			String Habitat, 
			String Elevation,
			String BeginMonth,
			String Native,
			String FamilyName,
			String GrassPlantAppearance,
			String GrassSeedhead,
			String GrassAuricle,
			String GrassSheathMargin,
			String GrassSheathMarginHair,
			String GrassLigule,
			String GrassAwn,
			String GrassBladeWidth,
			String GrassBladeTexture,
			String ConiferConeFruit,
			String ConiferNeedle,
			String ConiferTreeShrub
			) {
		
		// Both the filter sort and the ORDER BY below depend on this rewrite for the family
		// tiebreaker.
		sort = sortColumns(sort);
		Cursor query = null;
		
		// Every attribute clause is ANDed, so an organism must match all given attributes and at
		// least one value within each.
		String where = "";
		where = buildAnyLikeClause("CategoryID", group, where);
		where = buildAnyLikeClause("ThumbnailColor", ThumbnailColor, where);
		where = buildAnyLikeClause("FlowerShape", FlowerShape, where);
		where = buildAnyLikeClause("FruitSeed", FruitSeed, where);
		where = buildAnyLikeClause("NumberPetals", NumberPetals, where);
		where = buildAnyLikeClause("LeafType", LeafType, where);
		where = buildAnyLikeClause("LeafShape", LeafShape, where);
		where = buildAnyLikeClause("LeafMargin", LeafMargin, where);
		where = buildAnyLikeClause("LeafArrangement", LeafArrangement, where);
		where = buildAnyLikeClause("LeafStemTexture", LeafStem, where);
		where = buildAnyLikeClause("Size", Size, where);
		where = buildAnyLikeClause("Habitat", Habitat, where);
		where = buildAnyLikeClause("Elevation", Elevation, where);
		where = buildAnyLikeClause("Native", Native, where);
		where = buildLikeClause("FamilyName", FamilyName, where);
		where = buildAnyLikeClause("GrassPlantAppearance", GrassPlantAppearance, where);
		where = buildAnyLikeClause("GrassSeedhead", GrassSeedhead, where);
		where = buildAnyLikeClause("GrassAuricle", GrassAuricle, where);
		where = buildAnyLikeClause("GrassSheathMargin", GrassSheathMargin, where);
		where = buildAnyLikeClause("GrassSheathMarginHair", GrassSheathMarginHair, where);
		where = buildAnyLikeClause("GrassLigule", GrassLigule, where);
		where = buildAnyLikeClause("GrassAwn", GrassAwn, where);
		where = buildAnyLikeClause("GrassBladeWidth", GrassBladeWidth, where);
		where = buildAnyLikeClause("GrassBladeTexture", GrassBladeTexture, where);
		where = buildAnyLikeClause("ConiferConeFruit", ConiferConeFruit, where);
		where = buildAnyLikeClause("ConiferNeedle", ConiferNeedle, where);
		where = buildAnyLikeClause("ConiferTreeShrub", ConiferTreeShrub, where);
		
		// The month filter is added after the attribute clauses and is ANDed with them in the same
		// way.
		Log.d(TAG, "fetchGroup() before query");
		
		// BeginMonth is a resource id whose string must itself parse as an integer month, e.g.
		// month 5 yields " ( BeginMonth <= 5 AND EndMonth>=5 ) ", which keeps organisms whose
		// range covers that month.
		if (BeginMonth != "") {
			if (where != "") {
				where += " AND ";
			}
			// Both bounds compare against the same month.
			String monthString = context.getString(Integer.parseInt(BeginMonth));
			
			where += " ( BeginMonth <= " + Integer.parseInt(monthString) + " AND " + "EndMonth" + ">=" + Integer.parseInt(monthString) + " ) ";
		}
		
		// The color column is chosen from the two filters: both empty or both given uses
		// ThumbnailColor or DefaultColor, only FlowerShape uses FlowerColor, and only FruitSeed
		// uses FruitColor.
		if ((FlowerShape.equals("") && FruitSeed.equals("")) || (!FlowerShape.equals("") && !FruitSeed.equals(""))) {
			// The prefix is needed because the SQL already has a leading image condition after
			// WHERE, so the filter clauses follow it with AND.
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				// With a color chosen, the image row must mention that color's text; one result
				// row is produced per matching image, so an organism can appear more than once.
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
				"OrganismImages.ImageName AS ThumbnailPath " +
				"FROM Organism " +
				"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
				"WHERE OrganismImages.ThumbnailColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
				" ORDER BY Organism." + sort, null);
			} else {
				// Without a color, only images with a non-blank DefaultColor are kept; organisms
				// with no image row get NULL here and are dropped, because the WHERE turns the
				// LEFT JOIN into an inner match.
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
						"OrganismImages.ImageName AS ThumbnailPath " +
						"FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE TRIM(OrganismImages.DefaultColor)!=''" + where +
						" ORDER BY Organism." + sort, null);
			}
			
		} else if (!FlowerShape.equals("") && FruitSeed.equals("")) {
			// Same prefixing as above, for the flower-only branch.
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				// In the flower-only branch the chosen color is matched against the image's
				// FlowerColor, and ThumbnailPath is the name of that image.
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
						"OrganismImages.ImageName AS ThumbnailPath " +
						"FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE OrganismImages.FlowerColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
						" ORDER BY Organism." + sort, null);
			} else {
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
						"OrganismImages.ImageName AS ThumbnailPath " +
						"FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE TRIM(OrganismImages.FlowerColor)!=''" + where +
						" ORDER BY Organism." + sort, null);
			}
		} else { // !FruitSeed.equals("") && FlowerShape.equals("")
			// Same prefixing as above, for the fruit-only branch.
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				// In the fruit-only branch the chosen color is matched against the image's
				// FruitColor.
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
						"OrganismImages.ImageName AS ThumbnailPath " +
						"FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE OrganismImages.FruitColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
						" ORDER BY Organism." + sort, null);
			} else {
				query = this.database.rawQuery("SELECT Organism._id, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
						"OrganismImages.ImageName AS ThumbnailPath " +
						"FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE TRIM(OrganismImages.FruitColor)!=''" + where +
						" ORDER BY Organism." + sort, null);
			}
		}
		
		
		// The cursor is moved to its first row so callers can read it at once; on an empty result
		// moveToFirst returns false and the cursor stays empty.
		if (query != null) {
			query.moveToFirst();
		}
		
		Log.d(TAG, "fetchGroup() end of method raw");
		return query;
	}	
	
	/**
	 * Return a Cursor over the list of glossary items in the database
	 * 
	 * @return Cursor over all glossary items
	 */
	public Cursor fetchGlossary() {
		// Terms are sorted case-insensitively, and the cursor is returned already on its first
		// row.
		Cursor query = this.database.rawQuery("SELECT _id, Term, Definition " +
				"FROM Glossary ORDER BY Term COLLATE NOCASE", null);
		if (query != null) {
			query.moveToFirst();
		}
		return query;
	}


	public Cursor fetchFamilies() {
		// FamilyCount is a correlated subquery counting organisms whose trimmed FamilyName equals
		// the family's trimmed name, so stray spaces in either table do not break the count.
		Cursor query = this.database.rawQuery("SELECT _id, FamilyName, CommonFamilyName, Description, " +
				"(SELECT COUNT(*) FROM Organism WHERE TRIM(Organism.FamilyName)==TRIM(Family.FamilyName)) " +
				"AS FamilyCount " +
				"FROM Family ORDER BY FamilyName COLLATE NOCASE", null);
		if (query != null) {
			query.moveToFirst();
		}
		return query;	

	}

	/**
	 * Applies the same filters and branches as fetchGroup but returns only Organism._id. Here the
	 * family name text is matched against CommonFamilyName, whereas fetchGroup matches it against
	 * FamilyName.
	 */
	public Cursor fetchGroupIds(
			String sort,
			String group,
			String ThumbnailColor, 
			String FlowerShape, 
			String FruitSeed, 
			String NumberPetals, 
			String LeafType, 
			String LeafShape,						
			String LeafMargin,
			String LeafArrangement,
			String LeafStem,						
			String Size, 
			String Habitat, 
			String Elevation,
			String BeginMonth,
			String Native,
			String FamilyName,
			String GrassPlantAppearance,
			String GrassSeedhead,
			String GrassAuricle,
			String GrassSheathMargin,
			String GrassSheathMarginHair,
			String GrassLigule,
			String GrassAwn,
			String GrassBladeWidth,
			String GrassBladeTexture,
			String ConiferConeFruit,
			String ConiferNeedle,
			String ConiferTreeShrub
			) {
		
		// The where clause is built in the same order as in fetchGroup, so the two queries return
		// the same organisms apart from the family text column.
		Cursor query = null;
		sort = sortColumns(sort);

		String where = "";
		where = buildAnyLikeClause("CategoryID", group, where);
		where = buildAnyLikeClause("ThumbnailColor", ThumbnailColor, where);
		where = buildAnyLikeClause("FlowerShape", FlowerShape, where);
		where = buildAnyLikeClause("FruitSeed", FruitSeed, where);
		where = buildAnyLikeClause("NumberPetals", NumberPetals, where);
		where = buildAnyLikeClause("LeafType", LeafType, where);
		where = buildAnyLikeClause("LeafShape", LeafShape, where);
		where = buildAnyLikeClause("LeafMargin", LeafMargin, where);
		where = buildAnyLikeClause("LeafArrangement", LeafArrangement, where);
		where = buildAnyLikeClause("LeafStemTexture", LeafStem, where);
		where = buildAnyLikeClause("Size", Size, where);
		where = buildAnyLikeClause("Habitat", Habitat, where);
		where = buildAnyLikeClause("Elevation", Elevation, where);
		where = buildAnyLikeClause("Native", Native, where);
		where = buildLikeClause("CommonFamilyName", FamilyName, where);
		where = buildAnyLikeClause("GrassPlantAppearance", GrassPlantAppearance, where);
		where = buildAnyLikeClause("GrassSeedhead", GrassSeedhead, where);
		where = buildAnyLikeClause("GrassAuricle", GrassAuricle, where);
		where = buildAnyLikeClause("GrassSheathMargin", GrassSheathMargin, where);
		where = buildAnyLikeClause("GrassSheathMarginHair", GrassSheathMarginHair, where);
		where = buildAnyLikeClause("GrassLigule", GrassLigule, where);
		where = buildAnyLikeClause("GrassAwn", GrassAwn, where);
		where = buildAnyLikeClause("GrassBladeWidth", GrassBladeWidth, where);
		where = buildAnyLikeClause("GrassBladeTexture", GrassBladeTexture, where);
		where = buildAnyLikeClause("ConiferConeFruit", ConiferConeFruit, where);
		where = buildAnyLikeClause("ConiferNeedle", ConiferNeedle, where);
		where = buildAnyLikeClause("ConiferTreeShrub", ConiferTreeShrub, where);
		
		Log.d(TAG, "fetchGroupIDs() before query");
		
		// Same month test as in fetchGroup: the resource id is resolved and parsed into an integer
		// month twice, once for each bound.
		if (BeginMonth != "") {
			if (where != "") {
				where += " AND ";
			}
			where += " ( BeginMonth <= " + Integer.parseInt(context.getString(Integer.parseInt(BeginMonth))) + " AND " + "EndMonth" + ">=" + Integer.parseInt(context.getString(Integer.parseInt(BeginMonth))) + " ) ";
		}
		
		// Same branch choice as fetchGroup; keeping these in step is what makes the ids line up
		// with the fetchGroup rows for the same filters.
		if ((FlowerShape.equals("") && FruitSeed.equals("")) || (!FlowerShape.equals("") && !FruitSeed.equals(""))) {
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				// Only Organism._id is selected, so an organism with several matching images
				// yields repeated ids.
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
				"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
				"WHERE OrganismImages.ThumbnailColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
				" ORDER BY Organism." + sort, null);
			} else {
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
					"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
					"WHERE TRIM(OrganismImages.DefaultColor)!=''" + where +
					" ORDER BY Organism." + sort, null);
			}
		} else if (!FlowerShape.equals("") && FruitSeed.equals("")) {
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE OrganismImages.FlowerColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
						" ORDER BY Organism." + sort, null);
			} else {
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE TRIM(OrganismImages.FlowerColor)!=''" + where +
						" ORDER BY Organism." + sort, null);
			}
		} else { // !FruitSeed.equals("") && FlowerShape.equals("")
			if (where != "") {
				where = " AND " + where;
			}
			if (!ThumbnailColor.equals("")) {
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE OrganismImages.FruitColor LIKE '%" + context.getString(Integer.parseInt(ThumbnailColor)) + "%'" + where +
						" ORDER BY Organism." + sort, null);
			} else {
				query = this.database.rawQuery("SELECT Organism._id FROM Organism " +
						"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
						"WHERE TRIM(OrganismImages.FruitColor)!=''" + where +
						" ORDER BY Organism." + sort, null);
			}
		}
		

		
		if (query != null) {
			query.moveToFirst();
		}
		
		Log.d(TAG, "fetchGroupIDs() end of method raw");
		return query;
	}

	/**
	 * ids must hold Integer elements; each is cast, and any other type throws ClassCastException.
	 */
	public Cursor fetchGroupBasedOnIds(String sort, ArrayList ids) {
		Log.d(TAG, "fetchGroupBasedOnIds()");
		sort = sortColumns(sort);

		String where = "";
		// For ids [4, 9] this builds " AND ( Organism._id=4 OR Organism._id=9 ) ".
		for (int i = 0; i < ids.size(); i++) { 
			if (where != "") {
				where += " OR ";
			}
			where += "Organism._id=" + ((Integer) ids.get(i)).toString() + " ";
		}
		// An empty list adds no id filter, so the query then returns every organism with a
		// default-color image.
		if (where != "") {
			where = " AND ( " + where + ") ";
		}

		// Unlike the other fetch methods, this cursor is not moved to its first row before
		// returning; it also adds CommonName, ThumbnailColor and Description.
		Cursor query = this.database.rawQuery("SELECT Organism._id, CommonName, IndexName, ScientificName, CommonFamilyName, FamilyName, " +
				"OrganismImages.ThumbnailColor, Description, " +
				"OrganismImages.ImageName AS ThumbnailPath " +
				"FROM Organism " +
				"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
				"WHERE TRIM(OrganismImages.DefaultColor)!=''" + where +
				" ORDER BY Organism." + sort, null);
		
		Log.d(TAG, "fetchGroupBasedOnIds() end of method raw");
		return query;
	}

	public Cursor fetchItem(long rowId) {
		Log.d(TAG, "fetchItem() beginning of method");
		// A distinct query on the primary key, so at most one row is returned and the cursor is
		// placed on it below.
		Cursor query = this.database.query(true, "Organism", new String[] {"_id", 
				"CommonName",
				"IndexName",
				"ScientificName",
				"CommonFamilyName",
				"FamilyName",
				"Description",
				"HabitatDescription",
				"Tidbits",
				"Native",
				"Size",
				"Elevation",
				"Path",
				"PhotoCredits",
				"FieldMarks",
				"Distinctive",
				"ReferencedSpecies",
				"ReferencedSpeciesID",
				"MoreInfo",
				"BeginMonth",
				"EndMonth",
				"CategoryID",
				"IdentifyingColor",
				"FlowerShape",
				"FruitSeed",
				"NumberPetals",
				"LeafType",
				"LeafShape",
				"LeafMargin",
				"LeafArrangement",
				"LeafStemTexture",
				"Habitat",
				"GrassPlantAppearance",
				"GrassSeedhead",
				"GrassAuricle",
				"GrassSheathMargin",
				"GrassSheathMarginHair",
				"GrassLigule",
				"GrassAwn",
				"GrassBladeWidth",
				"GrassBladeTexture",
				"ConiferConeFruit",
				"ConiferNeedle",
				"ConiferTreeShrub"},
				"_id" + "=" + rowId, null,
				null, null, null, null);
		if (query != null) {
			query.moveToFirst();
		}
		Log.d(TAG, "fetchItem() end of method");
		return query;
	}

	/**
	 * groupIds is inserted as-is into IN (...), e.g. "4,9", and sort is neither rewritten by
	 * sortColumns nor qualified with "Organism.", so it must be valid ORDER BY text for the joined
	 * tables.
	 */
	public Cursor fetchThumbnails(String sort, String groupIds) {
		Cursor query = this.database.rawQuery("SELECT Organism._id, IndexName, CommonName, ScientificName, CommonFamilyName, FamilyName, " +
				"OrganismImages.ImageName AS ThumbnailPath " +
				"FROM Organism " +
				"LEFT JOIN OrganismImages ON Organism._id" + "=" + "OrganismImages.OrganismID " +
				"WHERE TRIM(OrganismImages.DefaultColor)!='' AND Organism._id IN (" + groupIds + ")" +
				" ORDER BY " + sort, null);
		if (query != null) {
			query.moveToFirst();
		}
		return query;
	}

	/**
	 * Returns the image names and captions of one organism in display order, positioned on the
	 * first row.
	 */
	public Cursor fetchImages(long rowId) {
		// The id is bound as a parameter rather than concatenated, and ordering by the image _id
		// gives the display order.
		Cursor query = this.database.rawQuery("SELECT ImageName, Caption FROM OrganismImages " +
				"WHERE OrganismID=? ORDER BY _id", new String[] { String.valueOf(rowId) });
		if (query != null) {
			query.moveToFirst();
		}
		return query;
	}

	public boolean itemExists(long rowId) {
		Log.d(TAG, "itemExists() beginning of method");
		Cursor query = this.database.query(true, "Organism", new String[] {
				"_id" },
				"_id" + "=" + rowId, null,
				null, null, null, null);
		// A match on the primary key yields exactly one row, so a count of 1 means the organism
		// exists; the cursor is closed here because only the count is needed.
		boolean exists = query.getCount() == 1;
		query.close();
		return exists;
	}
	
}
