/*
 * Callback that returns an order id for a goods id and is told of purchase button clicks.
 */
package custom;

public interface ListenerBTrewards {
    String onGenerateOrderId(String goods_id);

    void onPurchaseButtonClicked(String info);
}
