package com.valvovex.pay;

/** The two ways out of a BuyItemDialog: buy the SKU through billing, or exchange score for it. */
public interface BuyItemListener {
    void onBuyClicked(BuyItemDialog dialog, String sku);

    /**
     * score is the product's score as the server reported it.
     */
    void onExchangeClicked(BuyItemDialog dialog, int score);
}
