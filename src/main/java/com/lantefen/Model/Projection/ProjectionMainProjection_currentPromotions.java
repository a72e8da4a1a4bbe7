package com.lantefen.Model.Projection;

/** One promotion of the current projection (promotions); no caller reads a member yet. */
public class ProjectionMainProjection_currentPromotions {
}
