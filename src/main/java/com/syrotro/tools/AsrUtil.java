package com.syrotro.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Voice input. The voice input of documents and the scan entry of the home menu are offered where
 * the HiAI engine is installed ({@link #isSupportAsr(Context)}); the speech itself is recognised
 * by the system's recognition service, reporting partial text while the user speaks.
 */
public class AsrUtil {

    private static final String HIAI_ENGINE_PACKAGE = "com.huawei.hiai";

    public interface OnAsrListener {
        /** Listening started. */
        void onStart();

        /** Partial text recognised so far. */
        void onProcess(String result);

        /** Listening ended (speech over, time up, stopped or failed). */
        void onEnd();

        /** The final text. */
        void onResult(String result);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechRecognizer recognizer;
    private OnAsrListener listener;
    private boolean running;
    private final Runnable timeUp = this::stopListening;

    /** True when the HiAI engine is installed on the device. */
    public static boolean isSupportAsr(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HIAI_ENGINE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public AsrUtil(Context context) {
        this.context = context;
    }

    public void setOnAsrListener(OnAsrListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts listening; listening stops by itself after {@code maxMillis}. */
    public void startRecord(int maxMillis) {
        if (running) {
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Listener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        running = true;
        recognizer.startListening(intent);
        handler.postDelayed(timeUp, maxMillis);
    }

    /** Stops listening; the text heard so far is still delivered. */
    public void stopListening() {
        handler.removeCallbacks(timeUp);
        if (recognizer != null && running) {
            recognizer.stopListening();
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(timeUp);
        running = false;
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private void finish() {
        handler.removeCallbacks(timeUp);
        if (running) {
            running = false;
            if (listener != null) {
                listener.onEnd();
            }
        }
    }

    private static String firstText(Bundle results) {
        ArrayList<String> texts = results == null ? null
                : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? null : texts.get(0);
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            finish();
        }

        @Override
        public void onResults(Bundle results) {
            String text = firstText(results);
            if (listener != null && text != null) {
                listener.onResult(text);
            }
            finish();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            String text = firstText(partialResults);
            if (listener != null && text != null) {
                listener.onProcess(text);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
