/*
 * Shows one species' tidbits page: its common, scientific and family names, an HTML tidbits block,
 * an optional titled note, and icon rows filled by PlantDetailIcons. onAttach must run first,
 * because it stores the activity that every later lookup goes through. onActivityCreated then
 * wires the previous and next buttons and reads the intent extras. Each time the page resumes or
 * becomes visible, the id and position come from the host and loadTidbits runs. loadTidbits opens
 * the database, reads one row by id, fills views found in the activity's hierarchy rather than in
 * rootView, and then closes the cursor and the database. onDestroyView empties the icon images and
 * rows.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import java.util.ArrayList;

public class FragmentItemTidbits extends Fragment
{
    /**
     * Kept between calls to onCreateView. If a later inflate fails, the old view is detached and
     * returned again.
     */
    View rootView;

    FieldGuideOrganismDbAdapter database;

    private TextView scientificNameText;
    private TextView commonNameText;
    private TextView familyText;
    private int nameTextSize;
    private int scientificTextSize;
    private int familyTextSize;

    private TextView tidbitsText;

    private ImageView nativeImage;
    private ImageView sizeImage;
    private ImageView elevationImage;

    private LinearLayout searchCharLayout1;
    private LinearLayout searchCharLayout2;
    private LinearLayout searchCharLayout3;

    private LinearLayout grassLayout1;
    private LinearLayout grassLayout2;
    private LinearLayout coniferLayout;

    private CharSequence mountedObbPath;

    private ImageButton previousButton;
    private ImageButton nextButton;

    /**
     * Set by setSpecies and readIntentExtras, and taken from the host in onResume and
     * setUserVisibleHint. loadTidbits does nothing while speciesId is null.
     */
    Long speciesId;
    Integer position;
    /**
     * Filled only from the "IntArray" extra. Only its size is read, to decide which navigation
     * buttons show.
     */
    ArrayList speciesIds;

    /**
     * Set in onAttach by casting the host, so it is non-null once the fragment is attached.
     */
    TidbitPageListener listener;

    Activity activity;

    /**
     * These listeners are built when the fragment is constructed. onActivityCreated attaches the
     * first two, and showFamily attaches the third on every load.
     */
    private View.OnClickListener previousListener = new PreviousTidbitClickListener(this);
    private View.OnClickListener nextListener = new NextTidbitClickListener(this);
    private View.OnClickListener familyListener = new TidbitsFamilyClickListener(this);

    /**
     * Puts the whole name in italics, then closes the italic run around each qualifier so that
     * only the names stay italic. For example, "Poa secunda (Synonym: Poa sandbergii)" becomes
     * "<i>Poa secunda </i>(Synonym:<i> Poa sandbergii)</i>".
     */
    private void showScientificName(Cursor cursor)
    {
        String scientificName = cursor.getString(cursor.getColumnIndexOrThrow("ScientificName"));

        String string2 = "<i>"
                + scientificName
                .replace("(Synonym:", "</i>(Synonym:<i>")
                .replace("Synonyms:", "</i>Synonyms:<i>")
                .replace("(synonym:", "</i>(synonym:<i>")
                .replace("synonyms:", "</i>synonyms:<i>")
                .replace("variety", "</i>variety<i>")
                .replace("subspecies", "</i>subspecies<i>")
                .replace("spp", "</i>spp<i>")
                + "</i>";

        scientificNameText.setText(Html.fromHtml(string2));
    }

    /**
     * Expects "Title: body" with exactly one colon. "Uses: Roots were eaten" shows the title
     * "Uses" and the body "Roots were eaten". A string with no colon or with two colons gives a
     * split length other than 2, which leaves both views as they were. Null clears and hides both
     * views.
     */
    private void showMoreInfo(String moreInfoRaw)
    {
        String[] split;

        TextView moreInfoTitle = (TextView) activity.findViewById(R.id.flora_text_moreinfo_title);
        TextView moreInfoText = (TextView) activity.findViewById(R.id.flora_text_moreinfo);

        if (moreInfoRaw != null)
        {
            split = moreInfoRaw.split(":");

            if (split.length == 2)
            {
                moreInfoTitle.setText(split[0]);
                moreInfoText.setText(Html.fromHtml(split[1].trim()));

                moreInfoTitle.setVisibility(View.VISIBLE);
                moreInfoText.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            moreInfoTitle.setText("");
            moreInfoText.setText("");
            moreInfoTitle.setVisibility(View.GONE);
            moreInfoText.setVisibility(View.GONE);
        }
    }

    private void showCommonName(Cursor cursor)
    {
        String commonName = cursor.getString(cursor.getColumnIndexOrThrow("CommonName"));
        commonNameText.setText(commonName);
    }

    /**
     * Builds a label such as "Asteraceae (Aster Family)" in blue with an underline. The scientific
     * family name alone is stored as the view's tag.
     */
    private void showFamily(Cursor cursor)
    {
        String family = cursor.getString(cursor.getColumnIndexOrThrow("FamilyName"));
        String commonFamily = cursor.getString(cursor.getColumnIndexOrThrow("CommonFamilyName"));

        String wholeFamilyText = family + " (" + commonFamily + " Family)";

        SpannableString coloredText = new SpannableString(wholeFamilyText);
        // The end index is exclusive, so the whole label is underlined. For example, "Asteraceae
        // (Aster Family)" is 25 characters, so the span covers 0 to 25.
        coloredText.setSpan(new UnderlineSpan(), 0, wholeFamilyText.length(), 0);

        familyText.setTextColor(getResources().getColor(R.color.blue));
        familyText.setText(coloredText);
        familyText.setTag(family);
        familyText.setMovementMethod(LinkMovementMethod.getInstance());
        familyText.setOnClickListener(familyListener);
    }

    /**
     * Resets the list and the position first, so extras missing from this intent do not keep
     * values from before. speciesId is not reset, so it keeps its earlier value when "_id" is
     * absent.
     */
    private void readIntentExtras()
    {
        speciesIds = null;
        position = 0;

        Bundle extras = activity.getIntent().getExtras();
        if (extras != null)
        {
            if (extras.get("_id") != null)
            {
                speciesId = extras.getLong("_id");
            }
            if (extras.get("POSITION") != null)
            {
                position = extras.getInt("POSITION");
            }
            if (extras.get("IntArray") != null)
            {
                speciesIds = (ArrayList) extras.get("IntArray");
            }
        }
    }

    /**
     * With no id list, both buttons keep the visibility they already had. With 5 ids, position 4
     * hides next and shows previous, and position 0 hides previous. INVISIBLE keeps the button's
     * space, so the layout does not shift.
     */
    private void updateNavigationButtons()
    {
        if (speciesIds != null)
        {
            int totalCount = speciesIds.size();

            if (position < totalCount - 1)
                nextButton.setVisibility(View.VISIBLE);
            else
                nextButton.setVisibility(View.INVISIBLE);
            if (position > 0)
                previousButton.setVisibility(View.VISIBLE);
            else
                previousButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The views are looked up through the activity, so the fragment's layout must already be
     * attached to it. applyTextSizes needs the three name views, so it runs right after they are
     * found.
     */
    private void findViews()
    {
        commonNameText = (TextView) activity.findViewById(R.id.flora_text_commonname3);
        scientificNameText = (TextView) activity.findViewById(R.id.flora_text_scientificname3);
        familyText = (TextView) activity.findViewById(R.id.flora_text_family3);
        applyTextSizes();

        tidbitsText = (TextView) activity.findViewById(R.id.flora_text_tidbits);

        searchCharLayout1 = (LinearLayout) activity.findViewById(R.id.linearlayout_searchchar1);
        searchCharLayout2 = (LinearLayout) activity.findViewById(R.id.linearlayout_searchchar2);
        searchCharLayout3 = (LinearLayout) activity.findViewById(R.id.linearlayout_searchchar3);

        nativeImage = (ImageView) activity.findViewById(R.id.flora_native_image);
        sizeImage = (ImageView) activity.findViewById(R.id.flora_size_image);
        elevationImage = (ImageView) activity.findViewById(R.id.flora_elevation_image);

        grassLayout1 = (LinearLayout) activity.findViewById(R.id.linearlayout_grass1);
        grassLayout2 = (LinearLayout) activity.findViewById(R.id.linearlayout_grass2);
        coniferLayout = (LinearLayout) activity.findViewById(R.id.linearlayout_conifer1);
    }

    /**
     * If either side is under 730 pixels, the smaller sizes are used. A 720x1280 screen gets
     * 18/18/16, and a 1080x1920 screen gets 20/20/18. setTextSize with a bare number uses scaled
     * pixels (sp).
     */
    private void applyTextSizes()
    {
        int screenWidthPixels = DisplayHelper.getScreenWidth(activity.getApplicationContext());
        int screenHeightPixels = DisplayHelper.getScreenHeight(activity.getApplicationContext());

        if ((screenWidthPixels < 730) || (screenHeightPixels < 730))
        {
            nameTextSize = 18;
            scientificTextSize = 18;
            familyTextSize = 16;
        }
        else
        {
            nameTextSize = 20;
            scientificTextSize = 20;
            familyTextSize = 18;
        }

        commonNameText.setTextSize(nameTextSize);
        scientificNameText.setTextSize(scientificTextSize);
        familyText.setTextSize(familyTextSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view can have only one parent, so the reused view is removed from its old container
        // before it is returned.
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try
        {
            rootView = inflater.inflate(R.layout.fragment_tidbits, container, false);
        }
        catch (InflateException e)
        {
            // keep the previously inflated view
        }

        return rootView;
    }

    /**
     * Two separate try blocks. A failure in the first one (a missing row or column, for example)
     * skips the remaining name steps but still lets the tidbits, the note and the icons be
     * attempted. Both blocks swallow exceptions, so a failure leaves the page partly filled
     * instead of crashing it. The database and the cursor are closed after both blocks either way.
     */
    public void loadTidbits()
    {
        if ((speciesId != null) && (activity != null) && (rootView != null))
        {
            database = new FieldGuideOrganismDbAdapter(activity);
            database.open();

            Cursor cursor = null;
            try
            {
                updateNavigationButtons();

                findViews();

                cursor = database.fetchItem(speciesId);

                // The activity manages the cursor only while it is in use here. stopManagingCursor
                // below hands it back before it is closed.
                activity.startManagingCursor(cursor);

                showCommonName(cursor);

                showScientificName(cursor);

                showFamily(cursor);
            }
            catch (Exception e)
            {
            }

            try
            {
                String tidbitsRaw = cursor.getString(cursor.getColumnIndexOrThrow("Tidbits"));
                // A null column becomes an empty string, so Html.fromHtml always gets text and the
                // old tidbits are cleared.
                if (tidbitsRaw == null)
                    tidbitsRaw = "";

                tidbitsText.setText(Html.fromHtml(tidbitsRaw));

                String moreinfo = cursor.getString(cursor.getColumnIndexOrThrow("MoreInfo"));
                showMoreInfo(moreinfo);

                PlantDetailIcons icons = new PlantDetailIcons(activity,
                        nativeImage,
                        sizeImage,
                        elevationImage,
                        searchCharLayout1,
                        searchCharLayout2,
                        searchCharLayout3,
                        grassLayout1,
                        grassLayout2,
                        coniferLayout);

                icons.bind(cursor);
            }
            catch (Exception e)
            {
            }

            database.close();

            if (cursor != null)
            {
                activity.stopManagingCursor(cursor);
                cursor.close();
            }

            // A new adapter is created and opened on every load, so no connection is held between
            // loads.
            database = null;
        }
    }

    /**
     * Only stores the values and does not load. onResume and setUserVisibleHint replace both with
     * the host's values before they load.
     */
    public void setSpecies(long speciesId, int position)
    {
        this.speciesId = speciesId;
        this.position = position;
    }

    /**
     * The host must implement TidbitPageListener. Otherwise attaching fails with a
     * ClassCastException that includes the activity's text in its message.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        this.activity = activity;

        try
        {
            this.listener = (TidbitPageListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnTidbitsSpeciesSelectedListener");
        }
    }

    /**
     * Both screen sides must exceed 730 pixels to get the large button images. A side of exactly
     * 730 gets large text in applyTextSizes but not large buttons here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        ImageView backgroundGraphic = (ImageView) activity.findViewById(R.id.image_root);
        if (DisplayHelper.getThemeMode() == 1)
        {
            backgroundGraphic.setImageResource(R.drawable.parchment2);
        }

        previousButton = (ImageButton) activity.findViewById(R.id.view_button_previous3);
        previousButton.setOnClickListener(previousListener);

        nextButton = (ImageButton) activity.findViewById(R.id.view_button_next3);
        nextButton.setOnClickListener(nextListener);

        int screenWidthDpi = DisplayHelper.getScreenWidth(activity.getApplicationContext());
        int screenHeightDpi = DisplayHelper.getScreenHeight(activity.getApplicationContext());
        if ((screenWidthDpi > 730) && (screenHeightDpi > 730))
        {
            previousButton.setImageResource(R.drawable.up_button_large);
            nextButton.setImageResource(R.drawable.down_button_large);
        }

        SharedPreferences preferences = activity.getSharedPreferences("FloraAppPrefs", 0);
        preferences.getString("ORDERBY", "IndexName");
        mountedObbPath = preferences.getString("MOUNTEDOBBPATH", "");

        // Runs last, so the id list and the position are ready before the first onResume loads the
        // page.
        readIntentExtras();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible, the current id and position are taken from the host,
        // which must be an ItemProfileActivity. A pager may mark the page visible before the
        // fragment is attached; onResume loads it then.
        if (isVisibleToUser && this.activity != null)
        {
            ItemProfileActivity parentActivity = (ItemProfileActivity)this.activity;
            speciesId = parentActivity.getItemId();
            position = parentActivity.getPosition();


            loadTidbits();
        }
    }

    /**
     * The host must be an ItemProfileActivity. Its current id and position take precedence over
     * anything set earlier.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        ItemProfileActivity parentActivity = (ItemProfileActivity)this.activity;
        speciesId = parentActivity.getItemId();
        position = parentActivity.getPosition();

        loadTidbits();
    }

    /**
     * Frees the icon bitmaps and empties and hides every icon row, so a reused view starts blank.
     * These fields are set only by findViews during loadTidbits, so this expects at least one load
     * to have reached that step.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        nativeImage.setImageBitmap(null);
        sizeImage.setImageBitmap(null);
        elevationImage.setImageBitmap(null);

        searchCharLayout1.removeAllViewsInLayout();
        searchCharLayout2.removeAllViewsInLayout();
        searchCharLayout3.removeAllViewsInLayout();

        grassLayout1.removeAllViewsInLayout();
        grassLayout2.removeAllViewsInLayout();
        coniferLayout.removeAllViewsInLayout();

        searchCharLayout1.setVisibility(View.GONE);
        searchCharLayout2.setVisibility(View.GONE);
        searchCharLayout3.setVisibility(View.GONE);

        grassLayout1.setVisibility(View.GONE);
        grassLayout2.setVisibility(View.GONE);
        coniferLayout.setVisibility(View.GONE);
    }
}
