/*
 * Boolean data provider that returns the wrapped filter's verdict for GraphModel nodes and false
 * for any other object, including null.
 */
package app.editor.view;

import o.data.DataProviderAdapter;
import app.reflect.GraphModel;

class NodeFilter extends DataProviderAdapter {
		private final GraphModelFilter filter;

		NodeFilter(final GraphModelFilter filter) {
			this.filter = filter;

		}

		public boolean getBool(final Object node) {
			if (node instanceof GraphModel) {
				return this.filter.accepts((GraphModel)node);

			}
			return false;

		}

	}
