package com.lantefen.Model.AddNew;

import java.io.Serializable;

/** One gender choice of the joining form. */
public class GenderInfo implements Serializable {

}
