package io.element.android.libraries.matrix.impl.workmanager

/** The background work that vacuums a session's database. */
public class VacuumDatabaseWorker
