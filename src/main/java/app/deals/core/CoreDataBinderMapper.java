package app.deals.core;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The mapper of the core module, named by the track module's mapper. It maps none of its layouts,
 * so it merges no mappers and answers null and 0 to every lookup.
 */
public class CoreDataBinderMapper extends MergedDataBinderMapper {
}
