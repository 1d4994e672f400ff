// Stand-in for IndiUpi's transaction response: the fields of one pay() answer, as text or HTML.
package com.gpfreetech.IndiUpi.entity;

import android.text.TextUtils;

public class TransactionResponse {
    private final String transactionId;
    private final String responseCode;
    private final String approvalRefNo;
    private final String status;
    private final String transactionRefId;
    private final String amount;

    public TransactionResponse(String transactionId, String responseCode, String approvalRefNo,
            String status, String transactionRefId, String amount) {
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.approvalRefNo = approvalRefNo;
        this.status = status;
        this.transactionRefId = transactionRefId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "TransactionResponse{"
                + "transactionId='" + transactionId + '\''
                + ", responseCode='" + responseCode + '\''
                + ", approvalRefNo='" + approvalRefNo + '\''
                + ", status='" + status + '\''
                + ", transactionRefId='" + transactionRefId + '\''
                + ", amount='" + amount + '\''
                + '}';
    }

    /** One "<b>Label:</b> value<br>" line per field, with the values HTML-escaped. */
    public String toHTMLString() {
        return line("Transaction Id", transactionId)
                + line("Response Code", responseCode)
                + line("Approval Ref No", approvalRefNo)
                + line("Status", status)
                + line("Transaction Ref Id", transactionRefId)
                + line("Amount", amount);
    }

    private static String line(String label, String value) {
        return "<b>" + label + ":</b> " + (value == null ? "" : TextUtils.htmlEncode(value)) + "<br>";
    }
}
