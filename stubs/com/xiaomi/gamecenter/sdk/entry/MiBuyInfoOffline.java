// Stand-in for the Xiaomi SDK's offline purchase request.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOffline {
    private String cpOrderId, productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return productCode + " x" + count + " order " + cpOrderId;
    }
}
