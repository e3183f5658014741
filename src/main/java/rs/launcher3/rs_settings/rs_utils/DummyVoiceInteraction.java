/*
 * A voice interaction service that overrides nothing and adds nothing.
 */
package rs.launcher3.rs_settings.rs_utils;

import android.service.voice.VoiceInteractionService;

public class DummyVoiceInteraction extends VoiceInteractionService {
}
