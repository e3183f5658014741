/*
 * Whenever the system asks this voice interaction session service for a session, it returns a new
 * DummyVoiceSession built with this service.
 */
package rs.launcher3.rs_settings.rs_utils;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

public class DummyAssistLoggerSessionService extends VoiceInteractionSessionService {
    @Override
    public VoiceInteractionSession onNewSession(Bundle args) {
        return new DummyVoiceSession(this);
    }
}
