/*
 * Holds the reply to an account-deletion check. It adds a nested data object to the base code and
 * message. That object's drive section, read from the JSON key "NetDrive", holds four integer
 * counts: focus files, participant teams, trash files and user files. The nested classes are
 * static, so Gson can build them without an outer instance. Counts that are missing from the JSON
 * stay at 0.
 */
package com.syrotro.io.remote.bean.response;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountCheckResponse extends YozoBaseResponse{

    private DataBean data;
    /**
     * This field is transient, so Gson neither reads nor writes it. It stays 0 after parsing until
     * code assigns it.
     */
    public transient long stmp = 0;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{

        @SerializedName("NetDrive")
        private NetDriveBean netDrive;

        public NetDriveBean getNetDrive() {
            return netDrive;
        }

        public void setNetDrive(NetDriveBean netDrive) {
            this.netDrive = netDrive;
        }

        public static class NetDriveBean{

            private int focusFiles;
            private int participantTeams;
            private int trashFiles;
            private int userFiles;

            public int getFocusFiles() {
                return focusFiles;
            }

            public int getParticipantTeams() {
                return participantTeams;
            }

            public int getTrashFiles() {
                return trashFiles;
            }

            public int getUserFiles() {
                return userFiles;
            }

            public void setFocusFiles(int focusFiles) {
                this.focusFiles = focusFiles;
            }

            public void setParticipantTeams(int participantTeams) {
                this.participantTeams = participantTeams;
            }

            public void setTrashFiles(int trashFiles) {
                this.trashFiles = trashFiles;
            }

            public void setUserFiles(int userFiles) {
                this.userFiles = userFiles;
            }
        }
    }
}
