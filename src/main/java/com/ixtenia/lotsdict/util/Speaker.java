/*
 * init must run before speak, which otherwise dereferences a null engine. Chinese is selected only
 * once the engine reports success.
 */
package com.ixtenia.lotsdict.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads Chinese text aloud through the system's text-to-speech engine.
 */
public class Speaker implements TextToSpeech.OnInitListener {
	private TextToSpeech tts;
	private String utteranceId;

	/**
	 * Starts the engine; tag is the utterance id given to every speak call.
	 */
	public void init(Context context, String tag) {
		utteranceId = tag;
		tts = new TextToSpeech(context, this);
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			tts.setLanguage(Locale.CHINA);
		}
	}

	/**
	 * Speaks the text, cutting off whatever is still being spoken.
	 */
	public void speak(String text) {
		// QUEUE_FLUSH drops any queued speech, so quick repeated taps each speak only the latest
		// text.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
	}
}
