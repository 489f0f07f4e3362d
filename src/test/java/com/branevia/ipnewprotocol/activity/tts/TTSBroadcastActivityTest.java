package com.branevia.ipnewprotocol.activity.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.TTSBroadcastBean;
import com.branevia.ipnewprotocol.bean.dao.TTSHistoryBean;
import com.branevia.ipnewprotocol.greendaoUtil.TTSHistoreGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TTSPhraseGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.GsonUtil;
import com.branevia.ipnewprotocol.widget.wheelView.MyWheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A typed text pushed as TTS to the terminals chosen in the broadcast room, and its history. */
public class TTSBroadcastActivityTest extends TextBroadcastAppTest {

    @Test
    public void typedTextIsPushedToTheChosenTerminalsAndKeptInHistory() {
        openTextBroadcast(true);
        send("Fire drill at ten");
        View config = popup().getContentView();
        // The speed hint starts at 4, and the stored push records the same 4.
        assertEquals("4", ((TextView) config.findViewById(R.id.tv_speed_hint)).getText().toString());
        phone.tap(config.findViewById(R.id.tv_tts_push));

        assertTrue(phone.waitUntil(() -> toast(R.string.tts_push_reback), WAIT));
        assertEquals("the speed shown is sent", 4,
                GsonUtil.gsonToBean(storedHistory().get(0).getTtsBeanjson(), TTSBroadcastBean.class).getTTSSpeed());
        // get(0) assumes this push is the only task running on the server.
        JsonObject task = server.runningTasks().get(0).getAsJsonObject();
        assertEquals(45, task.get("TaskVolume").getAsInt());
        assertEquals(3, task.getAsJsonArray("EndpointIpList").size()); // of 4 chosen: the collecting one plays nothing
        assertEquals(1, history().getAdapter().getItemCount());
        // A successful push clears the input.
        assertEquals("", input().getText().toString());
    }

    /** The speed wheel measures its rows with the fonts of the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void configDialogChoicesGoIntoThePush() {
        openTextBroadcast(true);
        send("Fire drill at ten");
        View config = popup().getContentView();
        phone.tap(config.findViewById(R.id.cl_play_language));
        RecyclerView engines = config.findViewById(R.id.rv_select_language);
        // The second engine row is picked; the test expects it to be EnglishSpeechSynth.
        phone.tap(engines.getChildAt(1));
        phone.tap(config.findViewById(R.id.tv_language_sure));
        phone.tap(config.findViewById(R.id.cl_play_speed));
        ((MyWheelView) config.findViewById(R.id.mwv_loop_view)).setCurrentItem(6);
        phone.tap(config.findViewById(R.id.tv_speed_sure));
        // One tap on each plus button raises volume 45 to 46 and repeat count 1 to 2.
        phone.tap(config.findViewById(R.id.iv_volume_add));
        phone.tap(config.findViewById(R.id.iv_times_add));
        phone.tap(config.findViewById(R.id.tv_tts_push));

        assertTrue(phone.waitUntil(() -> toast(R.string.tts_push_reback), WAIT));
        assertEquals(46, server.runningTasks().get(0).getAsJsonObject().get("TaskVolume").getAsInt());
        TTSBroadcastBean pushed = GsonUtil.gsonToBean(storedHistory().get(0).getTtsBeanjson(), TTSBroadcastBean.class);
        assertEquals("EnglishSpeechSynth", pushed.getTTSEngineName());
        assertEquals(7, pushed.getTTSSpeed());
        assertEquals(2, pushed.getRepeatTime());
    }

    @Test
    public void emptyTextIsRefused() {
        openTextBroadcast(false);
        send("");
        assertTrue(toast(R.string.input_data_null));
        // Empty text is refused before the config popup would open, so no popup exists at all.
        assertTrue(shadowOf(phone.app()).getLatestPopupWindow() == null);
        assertEquals(0, server.runningTasks().size());
    }

    @Test
    public void emptyVolumeIsNotPushed() {
        openTextBroadcast(true);
        send("Fire drill at ten");
        View config = popup().getContentView();
        ((EditText) config.findViewById(R.id.et_volume_input)).setText("");
        phone.tap(config.findViewById(R.id.tv_tts_push));

        // Idling gives a push that should not happen time to reach the server before the test
        // checks for none.
        phone.idle(500);
        assertTrue(popup().isShowing());
        assertEquals(0, server.runningTasks().size());
    }

    /** History is kept per server and account: records of another account or server are not shown. */
    @Test
    public void historyShowsOnlyThisServerAndAccount() {
        storeHistory("127.0.0.1", "operator", "Operator's text");
        storeHistory("10.0.0.9", "admin", "Other server's text");
        storeHistory("127.0.0.1", "admin", "Admin's text");
        openTextBroadcast(false);
        assertEquals(1, history().getAdapter().getItemCount());
        assertEquals("Admin's text", content(0).getText().toString());
    }

    @Test
    public void longPressShowsDetailEditsAndPushesAgain() {
        openTextBroadcast(true);
        push("Hi");
        assertTrue(phone.waitUntil(() -> toast(R.string.tts_push_reback), WAIT));

        longPress(0, R.id.tv_detail);
        View detail = popup().getContentView();
        assertEquals("127.0.0.1", ((TextView) detail.findViewById(R.id.tv_push_ip)).getText().toString());
        // The detail lists the server address and every chosen terminal by name, including the
        // collecting one that plays nothing.
        assertEquals("Hall,Gate,Office,Pickup", ((TextView) detail.findViewById(R.id.tv_push_terminal)).getText().toString());
        phone.tap(detail.findViewById(R.id.iv_close));

        longPress(0, R.id.tv_edit_text);
        assertEquals("Hi", input().getText().toString());

        // The first play must end so that the one running task counted below can only be the
        // repeated push.
        assertTrue("first play ends", phone.waitUntil(() -> server.runningTasks().size() == 0, WAIT));
        // The toast from the first push is cleared, so the wait below sees only the new one.
        ShadowToast.reset();
        longPress(0, R.id.tv_push_again);
        phone.tap(popup().getContentView().findViewById(R.id.tv_tts_push));
        assertTrue(phone.waitUntil(() -> toast(R.string.tts_push_reback), WAIT));
        assertEquals(1, server.runningTasks().size());
        // Pushing again from history adds no second record.
        assertEquals(1, history().getAdapter().getItemCount());
    }

    @Test
    public void longPressAddsToPhrasesAndDeletesOneOrSeveral() {
        openTextBroadcast(true);
        push("One");
        push("Two");
        push("Three");
        assertEquals(3, history().getAdapter().getItemCount());

        longPress(0, R.id.tv_add_to_phrase);
        assertTrue(toast(R.string.add_phrase_success));
        // Position 0 holds the first text pushed, One; the phrase keeps its text in the field read
        // by getDate.
        assertEquals("One", TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds("127.0.0.1", "admin").get(0).getDate());

        longPress(0, R.id.tv_del);
        assertEquals(2, history().getAdapter().getItemCount());
        // Deletion removes the record from storage as well as from the list.
        assertEquals(2, storedHistory().size());

        longPress(0, R.id.tv_multi_select);
        phone.tap(row(0).findViewById(R.id.cb_checkbox));
        phone.tap(row(1).findViewById(R.id.cb_checkbox));
        // The delete button goes through the screen's double-tap guard, so it is tapped a second
        // after the checkbox taps.
        tapLater(phone.view(R.id.tv_del_btn));
        assertEquals(0, history().getAdapter().getItemCount());
        assertEquals(0, storedHistory().size());
    }

    /** Sends the text and pushes it with the dialog's defaults. */
    protected void push(String text) {
        send(text);
        phone.tap(popup().getContentView().findViewById(R.id.tv_tts_push));
    }

    /** Long-presses a history record and picks an action of its menu. */
    protected void longPress(int position, int action) {
        // The long press goes to the content text, which opens the record's action menu as a
        // popup.
        content(position).performLongClick();
        // One step lets the popup show before its action is looked up.
        phone.step();
        phone.tap(popup().getContentView().findViewById(action));
    }

    protected RecyclerView history() {
        return phone.view(R.id.rl_center);
    }

    protected View row(int position) {
        // Only laid-out rows have a holder, which the short lists in these tests always have.
        return history().findViewHolderForAdapterPosition(position).itemView;
    }

    protected TextView content(int position) {
        return row(position).findViewById(R.id.tv_textbroadcast_content);
    }

    protected List<TTSHistoryBean> storedHistory() {
        return TTSHistoreGreenDaoUtil.getInstance().queryTTSHistoryArrayByCond("127.0.0.1", "admin");
    }

    private static void storeHistory(String server, String account, String text) {
        TTSHistoryBean record = new TTSHistoryBean();
        record.setServerIp(server);
        record.setUserAccount(account);
        record.setTextContent(text);
        // An empty JSON object is enough for a record that is only listed and never pushed again.
        record.setTtsBeanjson("{}");
        TTSHistoreGreenDaoUtil.getInstance().insertTTSHistoryArray(record);
    }
}
