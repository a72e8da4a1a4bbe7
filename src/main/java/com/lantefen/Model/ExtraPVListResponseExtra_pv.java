package com.lantefen.Model;

/** One entry of extra_pv in ExtraPVListResponse; no caller reads a member yet. */
public class ExtraPVListResponseExtra_pv {
}
