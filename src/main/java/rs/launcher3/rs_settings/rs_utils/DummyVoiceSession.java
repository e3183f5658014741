package rs.launcher3.rs_settings.rs_utils;

import android.content.Context;
import android.service.voice.VoiceInteractionSession;

/**
 * Session handed out by DummyAssistLoggerSessionService; it shows nothing and does nothing.
 */
public class DummyVoiceSession extends VoiceInteractionSession {
    /**
     * Adds nothing to VoiceInteractionSession, so the base class's defaults apply.
     */
    public DummyVoiceSession(Context context) {
        super(context);
    }
}
