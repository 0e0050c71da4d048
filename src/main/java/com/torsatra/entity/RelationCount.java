package com.torsatra.entity;

/**
 * A member's invitation code and how many friends joined through it (level 1) and through them
 * (level 2).
 */
public class RelationCount {
    public int invitationCode;
    public int level1Count;
    public int level2Count;
}
