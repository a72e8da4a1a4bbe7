/*
 * Holds one MdiIncome payout row as nine string fields, including a details link and a Pid. Each
 * field has a plain getter and setter, and there is no other logic.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome;

    public class MdiIncomePayout_data {

        /**
         * Levels sits apart from the other fields but behaves the same way. It is null until
         * setLevels runs and is returned unchanged.
         */
        private String Levels;

        private String regNo;
        private String generation;
        /**
         * The details link is kept exactly as given. Nothing here checks or resolves it.
         */
        private String mdiincome_Details_url;
        private String sno;
        private String Payid;
        /**
         * noOfMember is held as a String, so a caller that needs a number must parse it and handle
         * null or non-numeric text.
         */
        private String noOfMember;
        private String Pid;
        private String LevelIncome;

        public String getLevels() {
            return Levels;
        }

        public void setLevels(String levels) {
            Levels = levels;
        }

        public String getRegNo() {
            return regNo;
        }
        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }
        public String getGeneration() {
            return generation;
        }
        public void setGeneration(String generation) {
            this.generation = generation;
        }
        public String getMdiincome_Details_url() {
            return mdiincome_Details_url;
        }
        public void setMdiincome_Details_url(String mdiincome_Details_url) {
            this.mdiincome_Details_url = mdiincome_Details_url;
        }
        public String getSno() {
            return sno;
        }
        public void setSno(String sno) {
            this.sno = sno;
        }
        public String getPayid() {
            return Payid;
        }
        public void setPayid(String payid) {
            Payid = payid;
        }
        public String getNoOfMember() {
            return noOfMember;
        }
        public void setNoOfMember(String noOfMember) {
            this.noOfMember = noOfMember;
        }
        public String getPid() {
            return Pid;
        }
        /**
         * The lowercase parameter pid is a different name from the field Pid, so the bare
         * assignment reaches the field.
         */
        public void setPid(String pid) {
            Pid = pid;
        }
        public String getLevelIncome() {
            return LevelIncome;
        }
        public void setLevelIncome(String levelIncome) {
            LevelIncome = levelIncome;
        }
    }
