package com.lantefen.Model.Dashboard;

/** One entry of the block_months list of ConsistancyReward. */
public class BlockMonth {

}
