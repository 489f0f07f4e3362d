package com.branevia.ipnewprotocol.activity.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.greendaoUtil.TTSPhraseGreenDaoUtil;

import org.junit.Test;

/** Quick phrases, added and picked on the text broadcast screen and managed in their own list. */
public class ManagePhraseActivityTest extends TextBroadcastAppTest {

    @Test
    public void phraseAddedInThePanelIsPickedIntoTheText() {
        openTextBroadcast(false);
        // The input already holds text, so picking a phrase must append to it rather than replace
        // it.
        input().setText("Attention: ");
        addPhrase("please leave the hall");

        RecyclerView phrases = phone.view(R.id.rv_phrase_lists);
        assertEquals(1, phrases.getAdapter().getItemCount());
        // Tapping a phrase row adds its text at the end of the input: "Attention: " plus the
        // phrase.
        phone.tap(phrases.getChildAt(0));
        assertEquals("Attention: please leave the hall", input().getText().toString());
    }

    @Test
    public void managedPhraseIsEditedThenDeleted() {
        openTextBroadcast(false);
        addPhrase("Lunch at noon");
        tapLater(phone.view(R.id.tv_phrase_manage));
        waitFor(ManagePhraseActivity.class);

        // The phrase just added is the only one, so it sits at position 0.
        phone.tap(row(0).findViewById(R.id.tv_edit));
        EditText text = waitFor(EditPhraseActvity.class).findViewById(R.id.et_phrase_input);
        assertEquals("Lunch at noon", text.getText().toString());
        text.setText("Lunch at one");
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(ManagePhraseActivity.class);
        assertEquals("Lunch at one", ((TextView) row(0).findViewById(R.id.tv_phrase_content)).getText().toString());

        phone.tap(row(0).findViewById(R.id.tv_del));
        // Deletion asks for confirmation in a dialog before the row is removed.
        phone.tap(phone.dialog().findViewById(R.id.custom_ok_dialog_confirm));
        assertEquals(0, ((RecyclerView) phone.view(R.id.rv_center)).getAdapter().getItemCount());
        assertEquals(0, TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds("127.0.0.1", "admin").size());

        phone.tap(phone.view(R.id.common_top_bar_back_image));
        waitFor(TTSBroadcastActivity.class);
        // The phrase panel on the broadcast screen reloads, so the deletion shows there too.
        assertEquals(0, ((RecyclerView) phone.view(R.id.rv_phrase_lists)).getAdapter().getItemCount());
    }

    @Test
    public void emptyPhraseIsRefused() {
        openTextBroadcast(false);
        tapLater(phone.view(R.id.iv_add));
        tapLater(phone.view(R.id.tv_phrase_add));
        waitFor(EditPhraseActvity.class);
        // Confirming an empty phrase shows a toast, stays on the edit screen and stores nothing.
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        assertTrue(toast(R.string.input_phrase_data_null));
        assertTrue(phone.top() instanceof EditPhraseActvity);
        assertEquals(0, TTSPhraseGreenDaoUtil.getInstance().queryTTSPhraseByIPAndIds("127.0.0.1", "admin").size());
    }

    /** Opens the phrase panel, adds the phrase through its "add" screen and comes back. */
    private void addPhrase(String phrase) {
        tapLater(phone.view(R.id.iv_add));
        tapLater(phone.view(R.id.tv_phrase_add));
        EditPhraseActvity edit = waitFor(EditPhraseActvity.class);
        ((EditText) edit.findViewById(R.id.et_phrase_input)).setText(phrase);
        phone.tap(phone.view(R.id.common_top_bar_vew01_sure_text));
        waitFor(TTSBroadcastActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition returns a holder only for rows laid out on screen, so this
     * fits the short lists these tests build.
     */
    private View row(int position) {
        return ((RecyclerView) phone.view(R.id.rv_center)).findViewHolderForAdapterPosition(position).itemView;
    }
}
