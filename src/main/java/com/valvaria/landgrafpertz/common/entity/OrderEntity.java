/*
 * Carries one order's fields as Strings, each with one setter and one getter, plus a toString that
 * prints them all. Nothing is parsed, so amounts, counts, codes and times stay in whatever text
 * form was set, and every field reads null until assigned. It does not implement Serializable, so
 * Java object serialization of an instance throws NotSerializableException.
 */
package com.valvaria.landgrafpertz.common.entity;

public class OrderEntity {
    private String account ;
    private String account_name ;
    private String bill_state;
    private String buyer_account;
    private String buyer_address;
    private String buyer_id;
    private String buyer_name;
    private String buyer_phone;
    private String comp_id;
    /**
     * create_time is plain text: no format is enforced, and ordering two values compares
     * characters, not instants.
     */
    private String create_time;
    private String customer_address_id;

    /**
     * goods_money, order_money, transfer_money and peferential_amount are all Strings, so no
     * arithmetic or rounding happens here. Comparing them as strings puts "10" before "9", so
     * callers must parse them before comparing or summing.
     */
    private String goods_money;
    private String id;
    private String order_money;
    private String order_shop_cnt;
    private String order_sn;
    private String order_status;

    private String pay_sn ;
    private String payment_code ;
    /**
     * The name is spelled peferential_amount, and its accessors repeat that spelling
     * (getPeferential_amount). Any key or column bound to this property must use the same
     * spelling.
     */
    private String peferential_amount ;
    private String store_id;
    private String store_name;
    private String transfer_money;

    /**
     * Setters store the value unchecked, so an empty string and null are both kept as given and
     * stay distinguishable.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setBill_state(String bill_state) {
        this.bill_state = bill_state;
    }

    public void setBuyer_account(String buyer_account) {
        this.buyer_account = buyer_account;
    }

    public void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public void setOrder_shop_cnt(String order_shop_cnt) {
        this.order_shop_cnt = order_shop_cnt;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public void setPeferential_amount(String peferential_amount) {
        this.peferential_amount = peferential_amount;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTransfer_money(String transfer_money) {
        this.transfer_money = transfer_money;
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getBill_state() {
        return bill_state;
    }

    public String getBuyer_account() {
        return buyer_account;
    }

    public String getBuyer_address() {
        return buyer_address;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public String getComp_id() {
        return comp_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getId() {
        return id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_shop_cnt() {
        return order_shop_cnt;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public String getPeferential_amount() {
        return peferential_amount;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTransfer_money() {
        return transfer_money;
    }

    /**
     * Concatenates every field as name='value' in declaration order. A null field prints as 'null'
     * inside quotes, so an order with only id set to "7" shows id='7' and account='null', which
     * looks identical to a field holding the text null.
     */
    @Override
    public String toString() {
        // The customer_address_id field is printed under the label customerAddressId, while every
        // other field uses its own name. Text searches of this output by field name miss that
        // entry.
        return "OrderEntity{" +
                "account='" + account + '\'' +
                ", account_name='" + account_name + '\'' +
                ", bill_state='" + bill_state + '\'' +
                ", buyer_account='" + buyer_account + '\'' +
                ", buyer_address='" + buyer_address + '\'' +
                ", buyer_id='" + buyer_id + '\'' +
                ", buyer_name='" + buyer_name + '\'' +
                ", buyer_phone='" + buyer_phone + '\'' +
                ", comp_id='" + comp_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", customerAddressId='" + customer_address_id + '\'' +
                ", goods_money='" + goods_money + '\'' +
                ", id='" + id + '\'' +
                ", order_money='" + order_money + '\'' +
                ", order_shop_cnt='" + order_shop_cnt + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", order_status='" + order_status + '\'' +
                ", pay_sn='" + pay_sn + '\'' +
                ", payment_code='" + payment_code + '\'' +
                ", peferential_amount='" + peferential_amount + '\'' +
                ", store_id='" + store_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", transfer_money='" + transfer_money + '\'' +
                '}';
    }


}
