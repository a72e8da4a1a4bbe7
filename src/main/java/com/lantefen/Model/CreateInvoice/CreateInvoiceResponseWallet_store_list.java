package com.lantefen.Model.CreateInvoice;

/** One entry of the wallet_store_list of CreateInvoiceResponse. */
public class CreateInvoiceResponseWallet_store_list {

}
