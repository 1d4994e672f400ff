// Stand-in for IndiUpi's payment listener: the callbacks a pay() answer reports through.
package com.gpfreetech.IndiUpi.listener;

import com.gpfreetech.IndiUpi.entity.TransactionResponse;

public interface PaymentStatusListener {
    void onTransactionCompleted(TransactionResponse transactionResponse);

    void onTransactionSuccess(TransactionResponse transactionResponse);

    void onTransactionSubmitted();

    void onTransactionFailed();

    void onTransactionCancelled();
}
