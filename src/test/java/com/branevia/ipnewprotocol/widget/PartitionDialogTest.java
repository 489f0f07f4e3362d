/*
 * Checks how the partition dialog's eight zones are chosen for the Office terminal, stored on the
 * phone and sent to the server. Zones form a bit mask in which zone n is bit n-1, so zones 1 and 3
 * make 5 and zones 1 to 3 make 7. A mask chosen on the detail screen is stored through
 * PartitionGreenDaoUtil and reaches the server with the next broadcast. A mask changed from the
 * broadcast panel goes to the server at once and leaves the stored one unchanged. An empty mask
 * blocks the broadcast with a toast.
 */
package com.branevia.ipnewprotocol.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.branevia.ipnewprotocol.LiveAudioTest;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The eight zones of a remote-control terminal (type 10), chosen in the partition dialog. */
public class PartitionDialogTest extends LiveAudioTest {

    private static final long OFFICE = 103;  // type 10, zones 1 and 3 (5) on the server


    @Test
    public void zonesChosenBeforeABroadcastAreStoredAndSentWithIt() {
        login();
        openTerminal("Office");
        openZones(R.id.terminal_detail_part_image);
        // The dialog opens showing the server's mask 5 as zones 1 and 3.
        assertEquals("the server's zones", "1 3", shownZones());

        // Tapping zone 2 turns it on, giving 5 | 2 = 7, which is stored once sure is tapped.
        tapZone(2);
        phone.tap(phone.dialog().findViewById(R.id.partition_power_sure));
        assertEquals(7, storedZones(OFFICE));

        broadcast();
        // The server receives the stored 7 through the broadcast.
        assertTrue("the broadcast sets zones 1-3", phone.waitUntil(() -> serverZones(OFFICE) == 7, WAIT));
        stopBroadcast();
    }

    @Test
    public void zonesChangedDuringABroadcastAreSentAtOnceAndNotStored() {
        login();
        openTerminal("Office");
        broadcast();

        // The broadcast panel's icon opens the same dialog.
        openZones(R.id.include_broadcast_join_image);
        assertEquals("1 3", shownZones());
        // Zone 8 is bit 7, worth 128, so the server goes from 5 to 133 while the store keeps 5.
        tapZone(8);
        phone.tap(phone.dialog().findViewById(R.id.partition_power_sure));
        assertTrue("zone 8 added on the server", phone.waitUntil(() -> serverZones(OFFICE) == 5 + 128, WAIT));
        assertEquals(5, storedZones(OFFICE));
        stopBroadcast();
    }

    @Test
    public void withoutZonesTheTerminalCannotBroadcast() {
        login();
        openTerminal("Office");
        openZones(R.id.terminal_detail_part_image);
        // Tapping both chosen zones clears them, leaving the mask at 0.
        tapZone(1);
        tapZone(3);
        phone.tap(phone.dialog().findViewById(R.id.partition_power_sure));
        assertEquals(0, storedZones(OFFICE));

        // With mask 0 the broadcast button toasts terminal_select_partition, and half a second
        // later no task runs.
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        assertTrue(toasted(R.string.terminal_select_partition));
        phone.idle(500);
        assertEquals(0, server.runningTasks().size());
    }

    /** Starts a broadcast from the detail screen and waits for it to run. */
    private void broadcast() {
        // The microphone is granted first so the button starts the broadcast instead of asking for
        // the permission.
        grantMicrophone();
        phone.tap(phone.view(R.id.terminal_detail_bottom_broadcast));
        waitForTaskOn(OFFICE);
        assertTrue("broadcast panel", phone.waitUntil(() -> phone.view(R.id.include_broadcast_state_all_view_rl).isShown(), WAIT));
    }

    private void stopBroadcast() {
        stopAllowed();
        phone.tap(phone.view(R.id.include_broadcast_state_btn));
        // Done once the server has no task on Office.
        assertTrue("broadcast stopped", phone.waitUntil(() -> taskOn(OFFICE) == null, WAIT));
    }

    /** Taps a partition icon and waits for the dialog's eight zones. */
    private void openZones(int icon) {
        phone.tap(phone.view(icon));
        // Waits for all eight grid children so that tapZone's index lookups find their cells.
        assertTrue("zones shown", phone.waitUntil(() -> phone.dialog() != null && phone.dialog().isShowing()
                && ((GridView) phone.dialog().findViewById(R.id.partition_power_gridView)).getChildCount() == 8, WAIT));
    }

    /** Taps zone n (1 to 8) in the dialog's grid. */
    private void tapZone(int n) {
        GridView grid = phone.dialog().findViewById(R.id.partition_power_gridView);
        // Cells are in zone order, so zone n is child n-1.
        phone.tap(grid.getChildAt(n - 1).findViewById(R.id.common_partition_text));
    }

    /** The zones shown chosen (highlighted) in the dialog, e.g. "1 3". */
    private String shownZones() {
        GridView grid = phone.dialog().findViewById(R.id.partition_power_gridView);
        List<String> zones = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.common_partition_text);
            // A zone counts as chosen when its text colour is text_blue_common.
            if (cell.getCurrentTextColor() == phone.app().getColor(R.color.text_blue_common)) zones.add(String.valueOf(i + 1));
        }
        return String.join(" ", zones);
    }

    private int storedZones(long endpointId) {
        List<EndPointAdditionalPropBean> rows = PartitionGreenDaoUtil.getInstance().queryUserInfoByQueryBuilder(endpointId);
        // Returns -1 when no row is stored for the endpoint, unlike 0 for a stored empty mask, and
        // only the first row is read.
        return rows.isEmpty() ? -1 : rows.get(0).getPartitionResultCode();
    }

    private long serverZones(long endpointId) {
        for (JsonElement e : server.terminals()) {
            if (e.getAsJsonObject().get("EndpointID").getAsLong() == endpointId) {
                return e.getAsJsonObject().get("EightZone").getAsLong();
            }
        }
        // Returns -1 when the server lists no terminal with that id.
        return -1;
    }
}
