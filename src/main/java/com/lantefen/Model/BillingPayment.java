package com.lantefen.Model;

import java.io.Serializable;

/** Billing details of a cart check; no caller reads a member yet. Serializable because GetDataCartVarify is. */
public class BillingPayment implements Serializable {
}
