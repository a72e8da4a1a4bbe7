package com.lantefen.Model.Projection;

/** One promotion of the current projection (promotions): a downline member and the level committed for them. */
public class ProjectionMainProjection_currentPromotions {

    private String name, levelname;

    public String getName() {
        return name;
    }

    public String getLevelname() {
        return levelname;
    }
}
