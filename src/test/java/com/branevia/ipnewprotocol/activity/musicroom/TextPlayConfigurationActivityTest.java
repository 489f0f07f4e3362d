/*
 * Covers the text task screen, which takes the task's name, type, priority, volume and mode from
 * shared preferences and takes the text-only flag from the intent. openTextPlay writes both before
 * launching the screen. Each test fills in the content, picks a voice or a display attribute on
 * the common selection screen, and ticks a terminal on the terminal screen. It then reads the task
 * as the server stored it and checks the fields the screen derived. The isTextShow extra and the
 * enable_play preference carry the same flag, and the tests expect them to agree.
 */
package com.branevia.ipnewprotocol.activity.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomAppTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ren.solid.skinloader.util.PreferencesUtils;

/** Creating a text (TTS and LED) task. This version routes no screen here (README), so the tests open it directly. */
public class TextPlayConfigurationActivityTest extends MusicRoomAppTest {

    /** Opens the screen as the create-task screen hands it on: the task's name, type, priority and volume stored. */
    private void openTextPlay(String name, boolean textOnly) {
        openMusicRoom();
        Application app = phone.app();
        // These keys stand in for the earlier create-task step, which would have written them
        // before opening this screen.
        PreferencesUtils.putString(app, "TaskName", name);
        PreferencesUtils.putString(app, "TaskType", app.getString(R.string.music_text_play));
        PreferencesUtils.putString(app, "Priority", "70");
        PreferencesUtils.putString(app, "Volume", "45");
        PreferencesUtils.putBoolean(app, "enable_play", textOnly);
        PreferencesUtils.putInt(app, "playType", 1);
        // The same textOnly value goes into the intent extra, which the screen reads for its
        // layout.
        phone.launch(TextPlayConfigurationActivity.class,
                new Intent(app, TextPlayConfigurationActivity.class).putExtra("isTextShow", textOnly));
    }

    @Test
    public void textTaskWithContentVoiceAndTerminalReachesTheServer() {
        openTextPlay("Closing", false);
        ((EditText) phone.view(R.id.et_input_captions_content)).setText("Closing in ten minutes");
        ((EditText) phone.view(R.id.create_music_task_cycle_count_text)).setText("");
        tapLater(phone.view(R.id.tv_voice));
        waitFor(CommonTextSelectActivity.class);
        // The voice is picked by its row text; the server is expected to store it as tts_voice 2.
        phone.tap(row(phone.view(R.id.recycler_attribute), "EnglishSpeechSynth").findViewById(R.id.text_select_common_text));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(TextPlayConfigurationActivity.class);
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TerminalSelectActivity.class);
        tickTerminal("Gate");
        confirmTerminalsOfNewTask();

        JsonObject task = serverTask("Closing");
        assertNotNull("task created", task);
        assertEquals("text", task.get("TaskType").getAsString());
        // The server keeps the chosen terminals as a comma-terminated list of ids.
        assertEquals("102,", task.get("EndPointIDs").getAsString());
        JsonObject audio = task.getAsJsonObject("AudioProp");
        assertEquals("Closing in ten minutes", audio.get("tts_context").getAsString());
        assertEquals(2, audio.get("tts_voice").getAsInt());
        assertEquals("an emptied cycle count plays once", 1, audio.get("tts_times").getAsInt());
        // enable_play 1 marks a task that is spoken as well as shown; the text-only test expects
        // 0.
        assertEquals(1, audio.get("enable_play").getAsInt());
        assertEquals(1, audio.get("display_prop").getAsInt());
    }

    @Test
    public void textOnlyTaskNeedsContentAndTakesItsDisplayAttributeAndStayTime() {
        openTextPlay("Sign", true);
        // Text-only mode hides the voice row.
        assertFalse("no voice for text only", phone.view(R.id.rl_text_show_and_studio).isShown());
        // The stay time starts at ten seconds, shown as 00:00:10 and stored as stay_time 10.
        assertEquals("00:00:10", ((TextView) phone.view(R.id.tv_time)).getText().toString());
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
        // Confirming with no content is refused with a toast and does not move on to the terminal
        // screen.
        assertEquals(phone.app().getString(R.string.write_play_content), ShadowToast.getTextOfLatestToast());

        ((EditText) phone.view(R.id.et_input_captions_content)).setText("Welcome");
        tapLater(phone.view(R.id.tv_show_attr));
        waitFor(CommonTextSelectActivity.class);
        phone.tap(row(phone.view(R.id.recycler_attribute), "Static").findViewById(R.id.text_select_common_text));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(TextPlayConfigurationActivity.class);
        assertEquals("Static", ((TextView) phone.view(R.id.tv_default_attr)).getText().toString());
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TerminalSelectActivity.class);
        tickTerminal("Hall");
        confirmTerminalsOfNewTask();

        JsonObject audio = serverTask("Sign").getAsJsonObject("AudioProp");
        assertEquals("Welcome", audio.get("tts_context").getAsString());
        assertEquals("text only", 0, audio.get("enable_play").getAsInt());
        assertEquals(10, audio.get("stay_time").getAsInt());
        // Picking Static sets display_prop to 2, while the default in the first test stays 1.
        assertEquals(2, audio.get("display_prop").getAsInt());
    }
}
