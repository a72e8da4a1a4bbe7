/*
 * Stand-in for the online payment gateway that the payment screens hand a payment to (a billing
 * service outside the app, whose SDK is not in the first commit and which no registry here
 * serves). It takes no money: every payment comes back unpaid, unless a test has called
 * answerPaidForTest for the next one.
 */
package com.lantefen.gateway;

import android.app.Activity;

public final class PaymentGateway {

    /** The gateway's answer for one payment. */
    public interface Callback {
        void onResult(boolean paid, String message);
    }

    private static boolean nextPaid;

    private PaymentGateway() {
    }

    /** Tests only: the next payment is answered as paid. */
    public static void answerPaidForTest(boolean paid) {
        nextPaid = paid;
    }

    public static void pay(Activity activity, String transactionId, String amount, String email,
                           String phone, String description, Callback callback) {
        boolean paid = nextPaid;
        nextPaid = false;
        callback.onResult(paid, paid ? "Payment successful" : "Payment not completed");
    }
}
