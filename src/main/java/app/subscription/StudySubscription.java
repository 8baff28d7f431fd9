/*
 * Immutable record of one paid study subscription: amount, length in days, transaction code,
 * email, type, payment processor, start and end dates, and an online flag. Equality compares every
 * field, the hash code mixes them in the same order, and toString renders them all.
 * SubscriptionTask writes these records to the database and SubscriptionUploadJob sends them as
 * JSON.
 */
package app.subscription;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class StudySubscription {
    public final long subscriptionId;
    public final BigDecimal payAmount;
    public final int numberOfDays;
    public final String transactionCode;
    public final String emailAddress;
    public final String subscriptionType;
    public final String paymentProcessor;
    public final Date startDate;
    public final Date endDate;
    public final boolean isOnline;

    /**
     * Stores the arguments as given; no field is checked for null, and nothing ties numberOfDays
     * to the gap between startDate and endDate.
     */
    public StudySubscription(long subscriptionId, BigDecimal payAmount, int numberOfDays, String transactionCode, String emailAddress, String subscriptionType, String paymentProcessor, Date startDate, Date endDate, boolean isOnline) {
        this.subscriptionId = subscriptionId;
        this.payAmount = payAmount;
        this.numberOfDays = numberOfDays;
        this.transactionCode = transactionCode;
        this.emailAddress = emailAddress;
        this.subscriptionType = subscriptionType;
        this.paymentProcessor = paymentProcessor;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isOnline = isOnline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudySubscription)) {
            return false;
        }
        StudySubscription studySubscription = (StudySubscription) obj;
        // Fields are compared in declaration order, with the primitive id first; object fields go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.subscriptionId != studySubscription.subscriptionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payAmount, studySubscription.payAmount)) {
            return false;
        }
        if (this.numberOfDays != studySubscription.numberOfDays) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionCode, studySubscription.transactionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailAddress, studySubscription.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionType, studySubscription.subscriptionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentProcessor, studySubscription.paymentProcessor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, studySubscription.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, studySubscription.endDate)) {
            return false;
        }
        if (this.isOnline != studySubscription.isOnline) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: h starts as the id folded to an int, then each later field
        // gives h * 31 + its hash, in declaration order. The fold xors the id's high and low 32
        // bits, so an id of 5 contributes 5. Unlike equals, this dereferences every object field,
        // so all of them must be non-null.
        int hashCode = (this.endDate.hashCode() + ((this.startDate.hashCode() + ((this.paymentProcessor.hashCode() + ((this.subscriptionType.hashCode() + ((this.emailAddress.hashCode() + ((this.transactionCode.hashCode() + ((((this.payAmount.hashCode() + ((int) ((this.subscriptionId >>> 32) ^ this.subscriptionId)) * 31) * 31) + this.numberOfDays) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        boolean online = this.isOnline;
        // After the final multiply, the flag adds 1 when online and 0 otherwise.
        return hashCode + (online ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The prefix uses the short label id for subscriptionId; the four string fields are
        // wrapped in single quotes, while numbers, dates and the flag are appended bare.
        StringBuilder sb = new StringBuilder("StudySubscription(id=");
        sb.append(this.subscriptionId);
        sb.append(", payAmount=");
        sb.append(this.payAmount);
        sb.append(", numberOfDays=");
        sb.append(this.numberOfDays);
        sb.append(", transactionCode='");
        sb.append(this.transactionCode);
        sb.append("', emailAddress='");
        sb.append(this.emailAddress);
        sb.append("', subscriptionType='");
        sb.append(this.subscriptionType);
        sb.append("', paymentProcessor='");
        sb.append(this.paymentProcessor);
        sb.append("', startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(')');
        return sb.toString();
    }
}
