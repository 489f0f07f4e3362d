/*
 * Opens the terminal search from the terminals tab once the terminal list has loaded, types into
 * the search box and compares the names in the results list, in order, with the expected ones.
 * type sets the text and steps the looper. waitForResults polls until the shown names match and
 * then asserts, so a mismatch fails showing both lists. rows collects the row views that
 * shownNames reads and that taps go to.
 */
package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Searching the terminals by name from the terminals tab and opening one. */
public class SearchTerminalActivityTest extends AppTest {


    @Test
    public void searchByNameOpensTheTerminalsDetail() {
        openSearch();
        type("off");
        // The lowercase off finds Office, so matching ignores case.
        waitForResults("Office");

        phone.tap(rows().get(0));
        TerminalDetailActivity detail = waitFor(TerminalDetailActivity.class);
        // The tapped row passes terminal 103 to the detail screen.
        assertEquals(103, detail.getTerminalBean().getEndpointID());
        assertEquals("Office", ((TextView) phone.view(R.id.terminal_detail_name)).getText().toString());
    }

    @Test
    public void searchMatchesNamesAndAddressesOnlineFirstAndAnEmptyBoxClearsIt() {
        openSearch();
        type("r");
        // Both names contain r, and they are expected in this order.
        waitForResults("Storeroom", "Yard");
        type(".104");
        // No name contains .104, so Yard is found by its address.
        waitForResults("Yard");

        type("");
        waitForResults();
        // Terminal 104's status change is pushed while the box is empty, and after 1.5 s the list
        // must still be empty.
        server.setTerminalStatus(104, 1);
        phone.idle(1500);
        assertEquals("a push after the box is cleared finds nothing", List.of(), shownNames());
    }

    /** Logs in, waits for the terminal list (the search reads the stored terminals) and taps the search box. */
    private void openSearch() {
        login();
        ExpandableListView list = phone.view(R.id.terminal_expandableListView);
        assertTrue("terminal list loaded", phone.waitUntil(() -> list.getExpandableListAdapter() != null, WAIT));
        phone.tap(phone.view(R.id.common_top_bar_view02_edit));
        waitFor(SearchTerminalActivity.class);
    }

    private void type(String text) {
        ((EditText) phone.view(R.id.common_top_bar_view02_edit)).setText(text);
        phone.step();
    }

    private void waitForResults(String... names) {
        List<String> expected = List.of(names);
        // The result of the wait is ignored; the assertion below reports any mismatch.
        phone.waitUntil(() -> expected.equals(shownNames()), WAIT);
        assertEquals(expected, shownNames());
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (android.view.View row : rows()) {
            names.add(((TextView) row.findViewById(R.id.terminal_list_child_item_name_text)).getText().toString());
        }
        return names;
    }

    /** The result rows on screen, top to bottom. */
    private List<android.view.View> rows() {
        RecyclerView results = phone.view(R.id.rlv_search);
        List<android.view.View> rows = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            // Only attached children are read, so these are the rows currently laid out; the inner
            // item view is kept because taps go to it and it holds the name text.
            rows.add(results.getChildAt(i).findViewById(R.id.terminal_list_child_item_all_view_ll));
        }
        return rows;
    }
}
