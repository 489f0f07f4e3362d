package com.branevia.ipnewprotocol.activity.musicroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.TerminalSelectActivity;
import com.branevia.ipnewprotocol.fragment.musicroom.MusicRoomAppTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J18: creating a text (TTS and LED) task. */
public class TextPlayConfigurationActivityTest extends MusicRoomAppTest {

    @Test
    public void textTaskWithContentVoiceAndTerminalReachesTheServer() {
        View room = openMusicRoom();
        phone.tap(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Closing");
        tapLater(phone.view(R.id.cl_type));
        waitFor(CommonTextSelectActivity.class);
        phone.tap(phone.view(R.id.text_select_common03_text));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TextPlayConfigurationActivity.class);
        ((EditText) phone.view(R.id.et_input_captions_content)).setText("Closing in ten minutes");
        tapLater(phone.view(R.id.tv_voice));
        waitFor(CommonTextSelectActivity.class);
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
        assertEquals("102,", task.get("EndPointIDs").getAsString());
        JsonObject audio = task.getAsJsonObject("AudioProp");
        assertEquals("Closing in ten minutes", audio.get("tts_context").getAsString());
        assertEquals(2, audio.get("tts_voice").getAsInt());
        assertEquals(1, audio.get("enable_play").getAsInt());
        assertEquals(1, audio.get("display_prop").getAsInt());
    }

    @Test
    public void textOnlyTaskNeedsContentAndTakesItsDisplayAttributeAndStayTime() {
        View room = openMusicRoom();
        phone.tap(room.findViewById(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        tapLater(phone.view(R.id.cl_task_name));
        typeAndFinish("Sign");
        tapLater(phone.view(R.id.cl_type));
        waitFor(CommonTextSelectActivity.class);
        phone.tap(phone.view(R.id.text_select_common03_text));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(CreateMusicTaskActivity.class);
        phone.tap(phone.view(R.id.rb_text_show));
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));

        waitFor(TextPlayConfigurationActivity.class);
        assertFalse("no voice for text only", phone.view(R.id.rl_text_show_and_studio).isShown());
        assertEquals("00:00:10", ((TextView) phone.view(R.id.tv_time)).getText().toString());
        tapLater(phone.view(R.id.common_top_bar_vew01_sure_text));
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
        assertEquals(2, audio.get("display_prop").getAsInt());
    }
}
