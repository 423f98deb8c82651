/*
 * Builds the header for a joined tournament's page from a MyTournamentDetail, copying six of its
 * values when constructed.
 */
package com.garralix.gogosuandroid.model.Tournament;

/**
 * The head of a joined tournament's page.
 */
public class TournamentHost {
    private String name;

    private String deadLine;

    private String start;

    private String end;

    private String prize;

    private String status;

    /**
     * host, mode_name and qualification are not assigned by the constructor and have no setters,
     * so their getters return null on objects built through it.
     */
    private String host;

    private String mode_name;

    private String qualification;

    public String getName() {
        return name;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getPrize() {
        return prize;
    }

    public String getStatus() {
        return status;
    }

    public String getHost() {
        return host;
    }

    public String getMode_name() {
        return mode_name;
    }

    public String getQualification() {
        return qualification;
    }

    /**
     * Copies the values once, so a later setStatus on the detail does not update this header.
     * detail must be non-null.
     */
    public TournamentHost(MyTournamentDetail detail) {
        name = detail.getTournament_name();
        deadLine = detail.getDeadline();
        start = detail.getStart();
        end = detail.getEnd();
        prize = detail.getPrize();
        status = detail.getStatus();
    }
}
