package com.lantefen;

/**
 * The training schedule screen under the name that notifications ("timing_schedular"), the
 * schedule request's success dialog and the schedule adapters use: it is TrainingSchedule.
 */
public class TimingSchedular extends TrainingSchedule {
}
