/*
 * Base class for account view models that keeps one request at a time: perform asks the subclass
 * for a request by action type and sends it through UserServices.
 */
package common.app.ui.base.viewmodel;

import androidx.databinding.ObservableField;

import base.app.feature.user.service.UserServices;
import belmevo.app.backend.common.network.api.JsonApiRequest;

/**
 * The account screens' view model: a title, and the one request in flight (null when none), which
 * perform builds through createRequest and sends.
 */
public abstract class BaseUserViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<JsonApiRequest> request = new ObservableField<>();

    public abstract JsonApiRequest createRequest(int actionType);

    public void perform(int actionType) {
        // Every action is dropped while a request is stored, so request must be set back to null
        // before the next action can be sent.
        if (request.get() != null) {
            return;
        }
        JsonApiRequest next = createRequest(actionType);
        // A null from createRequest means there is nothing to send, and the field stays empty.
        if (next != null) {
            request.set(next);
            UserServices.getInstance().send(next);
        }
    }
}
