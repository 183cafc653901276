package io.element.android.libraries.slashcommands.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultSlashCommandService
