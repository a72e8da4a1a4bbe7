/*
 * Groups three nodes, mem, left and right, each a distinct class with the same eleven String
 * fields, so values move between them only by copying field by field.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

public class TeamMatchingTreeMem_data {

    private TeamMatchingTreeMem_dataMem mem;
    /**
     * Any of the three may be null when its setter was never called.
     */
    private TeamMatchingTreeMem_dataLeft left;
    private TeamMatchingTreeMem_dataRight right;

    public TeamMatchingTreeMem_dataMem getMem() {
        return mem;
    }

    public void setMem(TeamMatchingTreeMem_dataMem mem) {
        this.mem = mem;
    }

    public TeamMatchingTreeMem_dataLeft getLeft() {
        return left;
    }

    public void setLeft(TeamMatchingTreeMem_dataLeft left) {
        this.left = left;
    }

    public TeamMatchingTreeMem_dataRight getRight() {
        return right;
    }

    public void setRight(TeamMatchingTreeMem_dataRight right) {
        this.right = right;
    }
}
