/*
 * Listens to the tap-target prompt's state changes and finishes the prompt when a press lands
 * outside its focal area; every other state is left to the prompt.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * The translate hint is built without auto dismiss: a press outside it closes it.
 */
class TranslatePromptListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final TrackResultBinder binder;

    TranslatePromptListener(TrackResultBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED)
            prompt.finish();
    }
}
