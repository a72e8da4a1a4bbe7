package com.lantefen.Model;

/** One entry of details in ExtraPvDetail; no caller reads a member yet. */
public class ExtraPvDesc {
}
