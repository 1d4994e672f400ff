// Stand-in for the IndiUpi UPI payment library: opens no payment app and takes no money.
// Every pay() is answered on the main thread as unpaid (status "FAILURE"), unless a test has
// called setNextStatusForTests just before; that choice lasts for one answer only.
package com.gpfreetech.IndiUpi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;

public final class IndiUpi {
    private static final String STATUS_SUCCESS = "SUCCESS";
    private static final String STATUS_SUBMITTED = "SUBMITTED";
    private static final String STATUS_FAILURE = "FAILURE";
    private static final String STATUS_CANCELLED = "CANCELLED";

    private static final Object STATUS_LOCK = new Object();
    private static String nextStatus = STATUS_FAILURE;

    private final String amount;
    private final String transactionId;
    private final String transactionRefId;
    private PaymentStatusListener paymentStatusListener;

    private IndiUpi(Builder builder) {
        this.amount = builder.amount;
        this.transactionId = builder.transactionId;
        this.transactionRefId = builder.transactionRefId;
    }

    /**
     * Test hook: the status of the next pay() answer only, one of "SUCCESS", "SUBMITTED",
     * "FAILURE" or "CANCELLED". It goes back to "FAILURE" as soon as one answer has used it.
     */
    public static void setNextStatusForTests(String status) {
        if (!STATUS_SUCCESS.equals(status) && !STATUS_SUBMITTED.equals(status)
                && !STATUS_FAILURE.equals(status) && !STATUS_CANCELLED.equals(status)) {
            throw new IllegalArgumentException("Unknown status: " + status);
        }
        synchronized (STATUS_LOCK) {
            nextStatus = status;
        }
    }

    private static String takeNextStatus() {
        synchronized (STATUS_LOCK) {
            String status = nextStatus;
            nextStatus = STATUS_FAILURE;
            return status;
        }
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.paymentStatusListener = listener;
    }

    /**
     * Posts the answer for this request to the main thread: onTransactionCompleted with a
     * response carrying this request's transaction id, reference id and amount, then the
     * callback matching the status (onTransactionFailed unless a test chose otherwise).
     */
    public void pay() {
        new Handler(Looper.getMainLooper()).post(this::answer);
    }

    private void answer() {
        String status = takeNextStatus();
        PaymentStatusListener listener = paymentStatusListener;
        if (listener == null) {
            return;
        }
        TransactionResponse response = new TransactionResponse(
                transactionId, "", "", status, transactionRefId, amount);
        listener.onTransactionCompleted(response);
        switch (status) {
            case STATUS_SUCCESS:
                listener.onTransactionSuccess(response);
                break;
            case STATUS_SUBMITTED:
                listener.onTransactionSubmitted();
                break;
            case STATUS_CANCELLED:
                listener.onTransactionCancelled();
                break;
            default:
                listener.onTransactionFailed();
                break;
        }
    }

    public static final class Builder {
        private String amount;
        private String transactionId;
        private String transactionRefId;

        public Builder() {
        }

        /** Accepted and ignored: the stand-in opens no payment app. */
        public Builder with(Activity activity) {
            return this;
        }

        /** Accepted and ignored: the stand-in opens no payment app. */
        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /** Accepted and ignored: the stand-in opens no payment app. */
        public Builder setPayeeName(String payeeName) {
            return this;
        }

        /** Accepted and ignored: the stand-in opens no payment app. */
        public Builder setDescription(String description) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        /** Accepted and ignored: the stand-in opens no payment app. */
        public Builder setPayeeMerchantCode(String payeeMerchantCode) {
            return this;
        }

        public IndiUpi build() {
            return new IndiUpi(this);
        }
    }
}
