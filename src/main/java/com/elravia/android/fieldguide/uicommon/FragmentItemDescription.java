/*
 * Shows one organism's profile from the field-guide database: names, family, field marks,
 * description, habitat, flowering months, and up to two related species. The host activity must
 * implement ImagePageListener and be an ItemProfileActivity. onResume and setUserVisibleHint copy
 * the host's current item id and position into speciesId and position, then call loadDetails.
 * loadDetails opens the adapter, fetches one cursor row, fills the views and closes both. Views
 * are found through the activity rather than rootView, so loading depends on onCreateView's layout
 * already being in the activity. Taps on tagged views open a titled info dialog, and the inner
 * navigation and related-species handlers report a new item id to the listener instead of
 * redrawing anything themselves.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import java.util.ArrayList;

/**
 * Displays the items description text.
 *
 */
public class FragmentItemDescription extends Fragment {
	
    /**
     * Handle clicks for the "Previous" navigation button.
     *
     */
    private class PreviousItemClickListener implements View.OnClickListener {

        /**
         * Asks the listener to show the entry one before position in idList; at position 0 or with
         * no list nothing happens. Elements are read through Number, so the list may hold Integer
         * or Long ids. The position field itself is not changed here.
         */
        public void onClick(View v) {
            // switch to the previous species
            if (idList != null && position > 0) {
                int index = position - 1;
                listener.onImagePageChanged(((Number) idList.get(index)).longValue(), index);
            }
        }
    }

    /**
     * Handle clicks for the "Next" navigation button.
     *
     */
    private class NextItemClickListener implements View.OnClickListener {

        /**
         * Mirror of the previous handler: with five ids and position 3 it reports index 4 and the
         * id stored there; at position 4, which is size - 1, nothing happens.
         */
        public void onClick(View v) {
            // switch to the next species
            if (idList != null) {
                int size = idList.size();
                if (position < size - 1) {
                    int index = position + 1;
                    listener.onImagePageChanged(((Number) idList.get(index)).longValue(), index);
                }
            }
        }
    }
    

    /**
     * Handle the click on the "Distinctive" image.
     *
     */
    private class DistinctImageClickListener implements View.OnClickListener {

        /**
         * Reads the text that showDistinctImage stores under the same resource id and uses it as
         * the dialog title.
         */
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.distinct_image_code);
            showInfoDialog(text);
        }
    }

    /**
     * Like each tag handler below, reads the text stored on the clicked view under one resource id
     * used as a tag key and shows it as the info dialog title; a view with nothing stored under
     * that key passes null.
     */
    private class OriginImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.origin_image_code);
            showInfoDialog(text);
        }
    }

    private class SizeImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.size_image_code);
            showInfoDialog(text);
        }
    }

    private class ElevationImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.elevation_image_code);
            showInfoDialog(text);
        }
    }

    private class CategoryImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.category_image_code);
            showInfoDialog(text);
        }
    }

    private class ColorImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.color_image_code);
            showInfoDialog(text);
        }
    }

    private class FlowerShapeImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.flowershape_image_code);
            showInfoDialog(text);
        }
    }

    /**
     * The tag handlers from here on differ only in their key, which must match the key used when
     * the tag was set, or the dialog shows no title text.
     */
    private class FruitSeedTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.fruitseed_code);
            showInfoDialog(text);
        }
    }

    private class NumberPetalsTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.numberpetals_code);
            showInfoDialog(text);
        }
    }

    private class LeafTypeTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.leaftype_code);
            showInfoDialog(text);
        }
    }

    private class LeafShapeTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.leafshape_code);
            showInfoDialog(text);
        }
    }

    private class LeafMarginTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.leafmargin_code);
            showInfoDialog(text);
        }
    }

    private class LeafArrangementTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.leafarrangement_code);
            showInfoDialog(text);
        }
    }

    private class TextureTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.texture_code);
            showInfoDialog(text);
        }
    }

    private class HabitatTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.habitat_code);
            showInfoDialog(text);
        }
    }

    private class GrassPlantAppearsTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassplantappears_code);
            showInfoDialog(text);
        }
    }

    private class GrassSeedheadTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassseedhead_code);
            showInfoDialog(text);
        }
    }

    private class GrassAuricleTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassauricle_code);
            showInfoDialog(text);
        }
    }

    private class GrassSheathMarginTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grasssheathmargin_code);
            showInfoDialog(text);
        }
    }

    private class GrassSheathHairyTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grasssheathhairy_code);
            showInfoDialog(text);
        }
    }

    private class GrassLiguleTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassligule_code);
            showInfoDialog(text);
        }
    }

    private class GrassAwnTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassawn_code);
            showInfoDialog(text);
        }
    }

    private class GrassBladeWidthTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassbladewidth_code);
            showInfoDialog(text);
        }
    }
	
    private class GrassBladeTextureTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.grassbladetexture_code);
            showInfoDialog(text);
        }
    }

    private class ConiferConeFruitTagClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.coniferconefruit_code);
            showInfoDialog(text);
        }
    }

    private class ConiferNeedleImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.coniferneedle_code);
            showInfoDialog(text);
        }
    }

    private class ConiferTreeShrubImageClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String text = (String)v.getTag(R.string.conifertree_code);
            showInfoDialog(text);
        }
    }

    /**
     * Follows the first related-species link: the id stored by showReferencedSpecies is parsed as
     * a long and sent to the listener with index 0, but only if hasSpecies finds it. An empty or
     * missing tag, which showReferencedSpecies leaves when it hides the link, does nothing; a
     * non-numeric tag makes parseLong throw.
     */
    private class ReferencedSpecies1ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (null != listener) {
                String id = (String) v.getTag(R.string.referenced_species_id1);
                if (id != null && id.length() > 0) {
                    long itemId = Long.parseLong(id);
                    if (hasSpecies(itemId)) {
                        listener.onImagePageChanged(itemId, 0);
                    }
                }
            }
        }
    }

    /**
     * Same as the first link handler but reads the referenced_species_id2 key.
     */
    private class ReferencedSpecies2ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (null != listener) {
                String id = (String) v.getTag(R.string.referenced_species_id2);
                if (id != null && id.length() > 0) {
                    long itemId = Long.parseLong(id);
                    if (hasSpecies(itemId)) {
                        listener.onImagePageChanged(itemId, 0);
                    }
                }
            }
        }
    }

    /**
     * Handles a click on the "Done" button of the info dialog, dismissing the
     * dialog.
     *
     */
    private class DismissDialogListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Indexed by month number minus one, so formatMonthRange expects 1 for January through 12 for
     * December.
     */
    public static final String[] MONTH_NAMES = { "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December" };


    /**
     * Sizes chosen by applyTextSizes and passed to setTextSize, which reads them as scaled pixels.
     */
    private int nameTextSize;
    private int scientificTextSize;
    private int smallTextSize;
    /**
     * Found in onActivityCreated; updateNavigationButtons toggles them, and loadDetails calls that
     * before findViews.
     */
    private ImageButton previousButton;
    private ImageButton nextButton;
	private TextView commonNameText;
	private TextView scientificNameText;
	private TextView familyText;
	private TextView fieldMarksText;
	private TextView fieldMarksTitle;
	private TextView descriptionText;
	private TextView habitatText;
	private View rootView;
	/**
	 * Host activity cast in onAttach; the navigation and related-species handlers report new
	 * selections to it.
	 */
	ImagePageListener listener;

    /**
     * Non-null only while loadDetails or hasSpecies has it open; both set it back to null after
     * closing.
     */
    private FieldGuideOrganismDbAdapter database;
	/**
	 * Assigned only by findViews, so onPause relies on loadDetails having reached that step.
	 */
	private ImageView distinctImage;
	
	/**
	 * Item shown by loadDetails; null until readIntentExtras, setSelection, onResume or
	 * setUserVisibleHint sets it, and loadDetails returns at once while it is null.
	 */
	Long speciesId;
	Activity activity;
	/**
	 * Index of the current item within idList; readIntentExtras resets it to 0 and
	 * updateNavigationButtons compares it with the list size.
	 */
	Integer position;
    /**
     * Raw list from the "IntArray" extra whose elements are read as Number; while it is null, the
     * navigation buttons keep their current visibility.
     */
    ArrayList idList;
	
	/**
	 * These fields take the package-level listener classes of the same names, given this fragment,
	 * rather than the inner classes above; the tag listeners further down use the inner ones.
	 */
	private View.OnClickListener previousClickListener = new com.elravia.android.fieldguide.uicommon.PreviousItemClickListener(this);
	private View.OnClickListener nextClickListener = new com.elravia.android.fieldguide.uicommon.NextItemClickListener(this);
	private View.OnClickListener distinctImageClickListener = new DistinctImageClickListener();
	private View.OnClickListener originImageClickListener = new OriginImageClickListener();
	private View.OnClickListener sizeImageClickListener = new SizeImageClickListener();
	private View.OnClickListener elevationImageClickListener = new ElevationImageClickListener();
	private View.OnClickListener categoryImageClickListener = new CategoryImageClickListener();
	private View.OnClickListener colorImageClickListener = new ColorImageClickListener();
	private View.OnClickListener flowerShapeImageClickListener = new FlowerShapeImageClickListener();
	private View.OnClickListener fruitSeedTagClickListener = new FruitSeedTagClickListener();
	private View.OnClickListener numberPetalsTagClickListener = new NumberPetalsTagClickListener();
	private View.OnClickListener leafTypeTagClickListener = new LeafTypeTagClickListener();
	private View.OnClickListener leafShapeTagClickListener = new LeafShapeTagClickListener();
	private View.OnClickListener leafMarginTagClickListener = new LeafMarginTagClickListener();
	private View.OnClickListener leafArrangementTagClickListener = new LeafArrangementTagClickListener();
	private View.OnClickListener textureTagClickListener = new TextureTagClickListener();
	private View.OnClickListener habitatTagClickListener = new HabitatTagClickListener();
	private View.OnClickListener grassPlantAppearsTagClickListener = new GrassPlantAppearsTagClickListener();
	private View.OnClickListener grassSeedheadTagClickListener = new GrassSeedheadTagClickListener();
	private View.OnClickListener grassAuricleTagClickListener = new GrassAuricleTagClickListener();
	private View.OnClickListener grassSheathMarginTagClickListener = new GrassSheathMarginTagClickListener();
	private View.OnClickListener grassSheathHairyTagClickListener = new GrassSheathHairyTagClickListener();
	private View.OnClickListener grassLiguleTagClickListener = new GrassLiguleTagClickListener();
	private View.OnClickListener grassAwnTagClickListener = new GrassAwnTagClickListener();
	private View.OnClickListener grassBladeWidthTagClickListener = new GrassBladeWidthTagClickListener();
	private View.OnClickListener grassBladeTextureTagClickListener = new GrassBladeTextureTagClickListener();
	private View.OnClickListener coniferConeFruitTagClickListener = new ConiferConeFruitTagClickListener();
	private View.OnClickListener coniferNeedleImageClickListener = new ConiferNeedleImageClickListener();
	private View.OnClickListener coniferTreeShrubImageClickListener = new ConiferTreeShrubImageClickListener();
	/**
	 * Receives the fragment; showFamily stores the plain family name as this view's tag.
	 */
	private View.OnClickListener familyTextClickListener = new com.elravia.android.fieldguide.uicommon.DescriptionFamilyClickListener(this);
	private View.OnClickListener referencedSpecies1TextClickListener = new com.elravia.android.fieldguide.uicommon.ReferencedSpecies1ClickListener(this);
	private View.OnClickListener referencedSpecies2TextClickListener = new com.elravia.android.fieldguide.uicommon.ReferencedSpecies2ClickListener(this);

    /**
     * Shows the marker only when the Distinctive column is exactly "D" and stores the dialog text
     * under distinct_image_code for DistinctImageClickListener. Any other value, null included,
     * hides it. An exception such as a missing column is caught and leaves the visibility as it
     * was.
     */
    private void showDistinctImage(Cursor c) {
        try {
            String value = c.getString(c.getColumnIndexOrThrow("Distinctive"));
            if (value != null && !value.isEmpty() && value.equals("D")) {
                distinctImage.setVisibility(View.VISIBLE);
                distinctImage.setTag(R.string.distinct_image_code, getString(R.string.distinctplant));
            } else {
                distinctImage.setVisibility(View.GONE);
            }
        } catch (Exception err) {
            err.getMessage();
        }
    }

    /**
     * Null hides both the title and the text. Any non-null string, even an empty one, shows both,
     * with the column's HTML markup rendered by Html.fromHtml.
     */
    void showFieldMarks(String text) {
        if (text != null) {
            fieldMarksText.setText(Html.fromHtml(text));
            fieldMarksTitle.setVisibility(View.VISIBLE);
            fieldMarksText.setVisibility(View.VISIBLE);

        } else {
            fieldMarksTitle.setVisibility(View.GONE);
            fieldMarksText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to two related-species rows from parallel comma lists, where a name and an id at
     * the same index belong together. A name with a non-empty id is underlined, blue and
     * clickable. A name with an empty id gets the title's colour and no listener, undoing the blue
     * set at the top, since the views carry over from the previous item. For species "Aspen,
     * Birch" and ids ",12", Aspen is plain and Birch links to 12.
     */
    private void showReferencedSpecies(String species, String ids) {
        String referencedSpeciesText = "";
        TextView title = (TextView) activity.findViewById(R.id.flora_text_referencedspecies_title);
        TextView text1 = (TextView) activity.findViewById(R.id.flora_text_referencedspecies1);
        text1.setTextColor(getResources().getColor(R.color.blue));
        TextView text2 = (TextView) activity.findViewById(R.id.flora_text_referencedspecies2);
        text2.setTextColor(getResources().getColor(R.color.blue));

        if (species != null && !species.trim().equals("")) { // displays nothing if the "ReferencedSpecies" section in
                                                           // the database is empty
            title.setText(R.string.flora_text_referencedspecies_title);
            title.setVisibility(TextView.VISIBLE);
            // See if there are any id's
            if (ids != null && !ids.equals("")) {
                // String.split drops trailing empty parts, so ids "12," yields one element, and
                // with two names the second row is then hidden.
                String[] idArray = ids.split(",");
                String[] speciesArray = species.split(",");
                if (idArray.length > 0 && speciesArray.length > 0) {
                    // The link is underlined to show that it is a link
                    if (idArray[0].length() > 0) {
                        // This species has an image to be displayed, link to species
                        referencedSpeciesText = "<u>" + speciesArray[0].trim() + "</u>";
                        text1.setTag(R.string.referenced_species_id1, idArray[0].trim());
                        text1.setOnClickListener(referencedSpecies1TextClickListener);
                    } else {
                        referencedSpeciesText = speciesArray[0].trim();
                        text1.setOnClickListener(null);
                        text1.setTextColor(title.getTextColors().getDefaultColor());
                    }
                    text1.setText(Html.fromHtml(referencedSpeciesText));
                    text1.setVisibility(TextView.VISIBLE);
                }
                // The second row needs both a second name and a second id; otherwise it is
                // cleared, hidden and its tag emptied, so ReferencedSpecies2ClickListener does
                // nothing.
                if (idArray.length > 1 && speciesArray.length > 1) {
                    // The link is underlined to show that it is a link
                    if (idArray[1].length() > 0) {
                        // This species has an image to be displayed, link to species
                        referencedSpeciesText = "<u>" + speciesArray[1].trim() + "</u>";
                        text2.setTag(R.string.referenced_species_id2, idArray[1].trim());
                        text2.setOnClickListener(referencedSpecies2TextClickListener);
                    } else {
                        referencedSpeciesText = speciesArray[1].trim();
                        text2.setOnClickListener(null);
                        text2.setTextColor(title.getTextColors().getDefaultColor());
                    }
                    text2.setText(Html.fromHtml(referencedSpeciesText));
                    text2.setVisibility(TextView.VISIBLE);
                } else {
                    text2.setText("");
                    text2.setVisibility(TextView.GONE);
                    text2.setTag(R.string.referenced_species_id2, null);
                    text2.setTag(R.string.referenced_species_id2, "");
                }

            } else {
                // No link is produced if there is no ID to look up
                text1.setText(Html.fromHtml(species));
                text1.setVisibility(TextView.VISIBLE);
                text1.setOnClickListener(null);
                text1.setTextColor(title.getTextColors().getDefaultColor());
                text2.setText("");
                text2.setVisibility(TextView.GONE);
            }
        } else {
            // With no species text, all three views are cleared and both tags emptied, so taps on
            // views left over from the previous item do nothing.
            title.setText("");
            title.setVisibility(TextView.GONE);
            text1.setText("");
            text1.setVisibility(TextView.GONE);
            text1.setTag(R.string.referenced_species_id1, null);
            text1.setTag(R.string.referenced_species_id1, "");

            text2.setText("");
            text2.setVisibility(TextView.GONE);
            text2.setTag(R.string.referenced_species_id2, null);
            text2.setTag(R.string.referenced_species_id2, "");

        }
    }

    /**
     * Called by the related-species handlers before they switch, so a tapped id absent from the
     * database is ignored.
     */
    boolean hasSpecies(long id) {
        // Opens its own adapter and replaces the database field that loadDetails also uses. An
        // exception from itemExists counts as not found, and the adapter is still closed.
        database = new FieldGuideOrganismDbAdapter(activity);
        database.open();
        boolean exists = false;
        try {
            exists = database.itemExists(id);
        } catch (Exception err) {
        }
        database.close();
        database = null;
        return exists;
    }

    /**
     * Turns 1-based month numbers into text: "5" and "8" give "May to August", while "6" and "6"
     * give only "June". If either value is null the result is empty, which makes showFlowering
     * hide its section. A non-numeric value or one outside 1 to 12 throws, and loadDetails catches
     * it.
     */
    private CharSequence formatMonthRange(String begin, String end) {
        String text = "";
        if (begin != null && end != null) {
            int beginMonth = Integer.parseInt(begin);
            text = MONTH_NAMES[beginMonth - 1];
            int endMonth = Integer.parseInt(end);
            String endText = MONTH_NAMES[endMonth - 1];
            if (beginMonth != endMonth) {
                text += " to " + endText;
            }
        }
        return text;
    }

    /**
     * Wraps the name in italics, then closes and reopens them around qualifier words so only the
     * Latin parts are italic: "Abies concolor (Synonym: A. lowiana)" becomes "<i>Abies concolor
     * </i>(Synonym:<i> A. lowiana)</i>". A null column value throws here, inside loadDetails'
     * first try block, so showFamily is skipped too.
     */
    private void showScientificName(Cursor c) {
        String name = "<i>"
                + c.getString(c.getColumnIndexOrThrow("ScientificName"))
                        .replace("(Synonym:", "</i>(Synonym:<i>").replace("Synonyms:", "</i>Synonyms:<i>")
                        .replace("(synonym:", "</i>(synonym:<i>").replace("synonyms:", "</i>synonyms:<i>")
                        .replace("variety", "</i>variety<i>").replace("subspecies", "</i>subspecies<i>")
                        .replace("spp", "</i>spp<i>") + "</i>";

        scientificNameText.setText(Html.fromHtml(name));
    }

    /**
     * Shows the info dialog box with the given text as its title.
     *
     * @param tag
     *            the text taken from the tag of the clicked view.
     */
    void showInfoDialog(String tag) {
        // The text becomes the title and the dialog has no message body; it closes with the back
        // key or with Done.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.info);
        builder.setTitle(tag);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Done", new DismissDialogListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showCommonName(Cursor c) {
        // show common name
        commonNameText.setText(c.getString(c.getColumnIndexOrThrow("CommonName")));
    }

    /**
     * Hides both views for the empty string that formatMonthRange returns when a month is missing;
     * text must not be null, and formatMonthRange never returns null.
     */
    private void showFlowering(String text) {
        // got flowering time
        TextView title = (TextView) activity.findViewById(R.id.flora_text_flowering_title);
        TextView details = (TextView) activity.findViewById(R.id.flora_text_flowering);
        if (text.equals("")) {
            title.setText("");
            title.setVisibility(TextView.GONE);
            details.setText("");
            details.setVisibility(TextView.GONE);
        } else {
            title.setText(R.string.flora_text_flowering_title);
            title.setVisibility(TextView.VISIBLE);
            details.setText(text);
            details.setVisibility(TextView.VISIBLE);
        }

    }

    private void showFamily(Cursor c) {
        String family = c.getString(c.getColumnIndexOrThrow("FamilyName"));
        String commonFamily = c.getString(c.getColumnIndexOrThrow("CommonFamilyName"));
        // "Rosaceae" with "Rose" gives "Rosaceae (Rose Family)". The tag keeps only "Rosaceae",
        // and that is what DescriptionFamilyClickListener passes on.
        String familyLabel = family + " (" + commonFamily + " Family)";

        // The whole label is underlined and blue to look like a link. The tap is handled by the
        // OnClickListener, and the key-less setTag below is separate from the keyed tags used
        // elsewhere.
        android.text.Spannable WordtoSpan = new SpannableString(familyLabel);
        WordtoSpan.setSpan(new UnderlineSpan(), 0, familyLabel.length(), 0);
        familyText.setTextColor(getResources().getColor(R.color.blue));
        familyText.setText(WordtoSpan);
        familyText.setTag(family);
        familyText.setMovementMethod(LinkMovementMethod.getInstance());
        familyText.setOnClickListener(familyTextClickListener);
    }

    /**
     * Runs from onActivityCreated. Each extra is checked with get before the typed getter because
     * getLong and getInt return 0 for a missing key, which would give speciesId a false id. A
     * missing "_id" keeps the current speciesId, while idList and position fall back to null and
     * 0.
     */
    private void readIntentExtras() {
        // set defaults
        idList = null;
        position = 0;

        // read values from the bundle
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            Object value = extras.get("_id");
            if (value != null) {
                speciesId = extras.getLong("_id");
            }
            value = extras.get("POSITION");
            if (value != null) {
                position = extras.getInt("POSITION");
            }
            value = extras.get("IntArray");
            if (value != null) {
                idList = (ArrayList) extras.get("IntArray");
            }
        }
    }

    /**
     * Update the visibility of the navigation buttons based on the current
     * position and the number of items in the list.
     */
    private void updateNavigationButtons() {
        // show navigation buttons
        if (idList != null) {
            // With 5 ids, position 0 shows only Next and position 4 only Previous; INVISIBLE keeps
            // each button's space in the layout, unlike GONE.
            int count = idList.size();
            if (position < count - 1) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
            }
            if (position > 0) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Find and cache the views we use.
     */
    private void findViews() {
        // Looked up through the activity, not rootView, so the fragment's layout must already be
        // in the activity's view tree; this runs again on every loadDetails.
        commonNameText = (TextView) activity.findViewById(R.id.flora_text_commonname2);
        scientificNameText = (TextView) activity.findViewById(R.id.flora_text_scientificname2);
        familyText = (TextView) activity.findViewById(R.id.flora_text_family2);
        // Must follow the three lookups above, since it sets sizes on those views.
        applyTextSizes();

        fieldMarksText = (TextView) activity.findViewById(R.id.flora_text_fieldmarks);
        fieldMarksTitle = (TextView) activity.findViewById(R.id.flora_text_fieldmarks_title);
        distinctImage = (ImageView) activity.findViewById(R.id.flora_distinct_image);
        descriptionText = (TextView) activity.findViewById(R.id.flora_text_description);
        habitatText = (TextView) activity.findViewById(R.id.flora_text_habitatdescription);

        distinctImage.setOnClickListener(distinctImageClickListener);
    }
    
    /**
     * Screens at least 730 in both DisplayHelper dimensions get sizes 20, 20 and 18, others 18, 18
     * and 16. onActivityCreated tests the same dimensions with a strict greater-than for the large
     * buttons, so a 730 by 730 screen gets the larger text but the standard buttons.
     */
    private void applyTextSizes() {
        if((DisplayHelper.getScreenWidth(activity.getApplicationContext()) >= 730) && 
                (DisplayHelper.getScreenHeight(activity.getApplicationContext()) >= 730)) {
            nameTextSize = 20;
            scientificTextSize = 20;
            smallTextSize = 18;
        } else {
            nameTextSize = 18;
            scientificTextSize = 18;
            smallTextSize = 16;
        }       
        commonNameText.setTextSize(nameTextSize);
        scientificNameText.setTextSize(scientificTextSize);
        familyText.setTextSize(smallTextSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Detach the previously created view from its parent before inflating a new one
        if (rootView != null) {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null) {
                parent.removeView(rootView);
            }
        }
        
        try {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_description, container, false);
        } catch(InflateException ignored) {
            // keep the previous view (if any) when inflation fails
        }

        // May be null if inflation failed on the first call, and then loadDetails stays a no-op.
        return rootView;
    }
    
    /**
     * The first try block fetches the row and sets the names and family; the second fills the
     * other sections in order, so a failure in one step skips the later steps of the same block.
     * If fetchItem throws, item stays null, the first call in the second block throws, and those
     * sections keep whatever they showed before.
     */
    public void loadDetails() {
        if (speciesId == null || activity == null || rootView == null) {
            return; // nothing to do
        }

        database = new FieldGuideOrganismDbAdapter(activity);
        database.open();

        Cursor item = null;
        try {
            // Needs the buttons found in onActivityCreated, so that must have run before the first
            // load.
            updateNavigationButtons();

            findViews();

            item = database.fetchItem(speciesId);
            // Ties the cursor to the activity lifecycle; stopManagingCursor undoes this before the
            // cursor is closed at the end.
            activity.startManagingCursor(item);
            showCommonName(item);
            showScientificName(item);
            showFamily(item);
        } catch (Exception err) {
        }

        try {
            showFieldMarks(item.getString(item.getColumnIndexOrThrow("FieldMarks")));
            showDistinctImage(item);
            String temp = item.getString(item.getColumnIndexOrThrow("Description"));
            descriptionText.setText(Html.fromHtml(temp));

            temp = item.getString(item.getColumnIndexOrThrow("HabitatDescription"));
            habitatText.setText(Html.fromHtml(temp));

            showFlowering((String) formatMonthRange(
                    item.getString(item.getColumnIndexOrThrow("BeginMonth")),
                    item.getString(item.getColumnIndexOrThrow("EndMonth"))));

            showReferencedSpecies(
                    item.getString(item.getColumnIndexOrThrow("ReferencedSpecies")),
                    item.getString(item.getColumnIndexOrThrow("ReferencedSpeciesID")));
        } catch (Exception err) {
        }

        // Runs after both blocks whatever they threw, because both swallow their exceptions. The
        // adapter and the cursor are opened and closed within this one call.
        database.close();
        // item is null when fetchItem threw, and then only the adapter is closed.
        if (item != null) {
            activity.stopManagingCursor(item);
            item.close();
        }
        database = null;
    }

    /**
     * Only stores the selection; the caller must call loadDetails, and onResume replaces both
     * values with the activity's.
     */
    public void setSelection(long newId, int newPos) {
        speciesId = newId;
        position = newPos;
    }

    /**
     * Keeps the activity for every view lookup and database adapter; a host that is not an
     * ImagePageListener fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Activity newActivity) {
        super.onAttach(newActivity);

        activity = newActivity;

        // get the activity's selection(s) listener
        try {
            listener = (ImagePageListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSpeciesSelectedListener");
        }
    }

    /**
     * Runs once the activity's views exist, so the image root and the navigation buttons can be
     * found and wired here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ImageView imageRoot = (ImageView) activity.findViewById(R.id.image_root);

        // if Parchment theme
        if (DisplayHelper.getThemeMode() == 1) {
            imageRoot.setImageResource(R.drawable.parchment2);
        }

        // set up the listener for the previous button.
        previousButton = (ImageButton) activity.findViewById(R.id.view_button_previous2);
        previousButton.setOnClickListener(previousClickListener);

        // set up the listener for the next button.
        nextButton = (ImageButton) activity.findViewById(R.id.view_button_next2);
        nextButton.setOnClickListener(nextClickListener);

        // increase button size for large screens
        if ((DisplayHelper.getScreenWidth(activity.getApplicationContext()) > 730) && 
                (DisplayHelper.getScreenHeight(activity.getApplicationContext()) > 730)) {
            previousButton.setImageResource(R.drawable.up_button_large);
            nextButton.setImageResource(R.drawable.down_button_large);
        }

        // get parameters
        activity.getSharedPreferences("FloraAppPrefs", 0).getString("ORDERBY", "IndexName");
        // Called last; resets idList and position before reading the launching intent's extras.
        readIntentExtras();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may mark the page visible before the fragment is attached; onResume loads it then.
        if (isVisibleToUser && this.activity != null)
        {
            // The cast requires the host to be an ItemProfileActivity, as in onResume.
            ItemProfileActivity activity = (ItemProfileActivity)this.activity;
            speciesId = activity.getItemId();
            position = activity.getPosition();
            loadDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the activity's current item, replacing any id or position from
        // the intent extras or setSelection.
        ItemProfileActivity activity = (ItemProfileActivity)this.activity;
        speciesId = activity.getItemId();
        position = activity.getPosition();
        loadDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear and hide the distinctive image
        distinctImage.setImageBitmap(null);
        distinctImage.setVisibility(TextView.GONE);
    }

}
