package accounts;

import android.accounts.Account;

/**
 * Stand-in record for play-services-auth-base's AccountChangeEventsRequest: the values
 * bratetia.TypedParcelCreator type 16 decodes.
 */
public final class AccountChangeEventsRequest {
    /**
     * Unlike the library's class: not Parcelable and no CREATOR.
     */
    public final int value1;
    public final int value2;
    public final String text;
    public final Account account;

    public AccountChangeEventsRequest(int value1, int value2, String text, Account account) {
        this.value1 = value1;
        this.value2 = value2;
        this.text = text;
        this.account = account;
    }
}
