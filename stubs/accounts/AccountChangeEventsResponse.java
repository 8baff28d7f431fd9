package accounts;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-auth-base's AccountChangeEventsResponse: the values
 * bratetia.TypedParcelCreator type 17 decodes.
 */
public final class AccountChangeEventsResponse {
    public final int value;
    public final ArrayList events;

    public AccountChangeEventsResponse(int value, ArrayList events) {
        this.value = value;
        this.events = events;
    }
}
