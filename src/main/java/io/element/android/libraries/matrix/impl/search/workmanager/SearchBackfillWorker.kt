package io.element.android.libraries.matrix.impl.search.workmanager

/** The background worker that backfills the search index. */
class SearchBackfillWorker
