/*
 * Wraps a single list of GetScrachResponseRewards_infoRewards cards, and the getter returns the
 * stored list itself, which is null until set.
 */
package com.lantefen.Model;

import java.util.List;

public class GetScrachResponseRewards_info {
    private List<GetScrachResponseRewards_infoRewards> rewards;

    public List<GetScrachResponseRewards_infoRewards> getRewards() {
        return rewards;
    }

    public void setRewards(List<GetScrachResponseRewards_infoRewards> rewards) {
        this.rewards = rewards;
    }
}
