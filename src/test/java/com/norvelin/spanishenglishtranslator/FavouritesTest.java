/*
 * Exercises the favourites feature of the translator screen under Robolectric. Pairs are saved
 * from the input and output fields with the add-favourite icon. The star then opens a panel whose
 * list is checked for filtering, tapping and long-press deletion. Each test gets a fresh activity
 * from setUp, saves its pairs with save, opens the panel with openPanel and reads rows back
 * through the list adapter with keyword. Saved pairs persist within one activity, which the
 * duplicate-save check relies on.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Built fresh before each test; input and output are the two fields that favourites are saved
     * from and written back into.
     */
    private NewTranslator activity;
    private EditText input;
    private TextView output;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NewTranslator.class).setup().get();
        input = activity.findViewById(R.id.etInput);
        output = activity.findViewById(R.id.tvOutput);
    }

    /**
     * Saves whatever the two fields hold at the moment of the click, and the outcome is reported
     * by a toast.
     */
    private void save(String in, String out) {
        input.setText(in);
        output.setText(out);
        activity.findViewById(R.id.ivAddFavInput).performClick();
    }

    /**
     * Clicks the star, idles the main looper so the panel's fragment and views are in place, then
     * returns its list.
     */
    private ListView openPanel() {
        activity.findViewById(R.id.ivStar).performClick();
        TestUtil.idle();
        return activity.findViewById(R.id.listFavorite);
    }

    /**
     * Inflates the row at position with no recycled view and reads tvFavTxt, which holds the saved
     * input text, as the "it's, ok" read-back shows.
     */
    private static TextView keyword(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tvFavTxt);
    }

    @Test
    public void savingTwiceSaysAlreadySaved() {
        // The first save of a pair reports success, and the identical second save is detected as a
        // duplicate and reports the already-saved message instead.
        save("hola", "hello");
        assertEquals(activity.getString(R.string.saved_successfully_msg), ShadowToast.getTextOfLatestToast());
        save("hola", "hello");
        assertEquals(activity.getString(R.string.already_saved_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListShowsBlankView() {
        // With nothing saved, the panel container still becomes visible and shows its blank
        // placeholder.
        openPanel();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blank).getVisibility());
    }

    @Test
    public void filterAndTapFillInputAndOutputAndClosePanel() throws Exception {
        save("gato", "cat");
        save("it's, ok", "está bien, sí");
        save("perro", "dog");
        // Clearing the fields proves that the values seen after the tap come from the favourite,
        // not from what was typed last.
        input.setText("");
        output.setText("");
        ListView list = openPanel();
        assertEquals(3, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.etSearchToolbar)).setText("BIEN");
        // The count is awaited rather than read at once because the filter result is not applied
        // synchronously.
        TestUtil.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("it's, ok", keyword(list, 0).getText().toString());

        // Tapping the filtered row must restore both texts and close the panel: the back stack
        // empties, the FragmentFav fragment is removed and the container ends up GONE.
        list.getAdapter().getView(0, null, list).performClick();
        TestUtil.idle();
        assertEquals("it's, ok", input.getText().toString());
        assertEquals("está bien, sí", output.getText().toString());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentFav"));
        TestUtil.await(() -> activity.findViewById(R.id.container).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void longPressDeletesOnlyAfterYes() {
        save("gato", "cat");
        save("perro", "dog");
        ListView list = openPanel();

        // The listener is called directly with position 0 and no row view, and tapping No in the
        // confirmation dialog must keep both entries.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavNo).performClick();
        assertEquals(2, list.getAdapter().getCount());

        // Yes removes row 0, which is gato, the first saved, so this list runs in save order and
        // perro is left.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavYes).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("perro", keyword(list, 0).getText().toString());
    }

    @Test
    public void longPressInAFilteredListDeletesThePressedEntryAndTheSearchFiltersWhatIsLeft() throws Exception {
        // bird is a substring of blackbird, so a later search for bird finding one row proves
        // blackbird was the one deleted.
        save("bird", "pájaro");
        save("gato", "cat");
        save("blackbird", "mirlo");
        ListView list = openPanel();
        EditText search = activity.findViewById(R.id.etSearchToolbar);
        search.setText("mirlo");
        TestUtil.await(() -> list.getAdapter().getCount() == 1);

        // Position 0 indexes the filtered list, whose only row is blackbird. Deletion must map it
        // to that entry, not to bird at position 0 of the full list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavYes).performClick();
        // Right after deletion the list shows both remaining entries, although the search box
        // still holds mirlo.
        assertEquals(2, list.getAdapter().getCount());
        search.setText("bird");
        TestUtil.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("bird", keyword(list, 0).getText().toString());
    }
}
