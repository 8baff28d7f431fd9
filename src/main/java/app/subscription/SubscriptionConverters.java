package app.subscription;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Room type converters of study_subscriptions: amounts are stored as their decimal text, dates as
 * epoch milliseconds.
 */
public final class SubscriptionConverters {

    public final String fromBigDecimal(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    public final Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
